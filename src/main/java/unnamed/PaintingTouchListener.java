/*
 * Touch listener that gives every touch on a view to one PaintingTextView. On ACTION_DOWN it marks
 * the touched view as selected in PaintingActivity. For each event it then sets the text view as
 * selected and hands the event to that text view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.ui.PaintingTextView;

public class PaintingTouchListener implements View.OnTouchListener {
	final PaintingActivity activity;
	private final PaintingTextView textView;

	public PaintingTouchListener(PaintingActivity activity,
			PaintingTextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			PaintingActivity.setSelected2(activity, v);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
		}

		textView.setSelectedText(true);

		// The text view receives itself as the view argument, whichever view the touch landed on.
		textView.onTouch(textView, event);
		// Returning true consumes every event, including ACTION_DOWN, so Android keeps sending the
		// later move and up events to this listener.
		return true;
	}
}
