/*
 * Click listener for the exit confirm dialog in PaintingActivity. It dismisses the dialog on every
 * click. Cancel hides the panels through the close menu item, and confirm logs the stop event and
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

public class PaintingStopClickListener implements
		View.OnClickListener {
	final PaintingActivity activity;
	private final DefaultDialog dialog;

	public PaintingStopClickListener(PaintingActivity activity,
			DefaultDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_cancel:
			// The close-down item is fetched by id and passed to the menu's onClick, so the panels
			// close exactly as a tap would.
			PaintingActivity.getCreateMenu(activity).onClick(
					PaintingActivity.getCreateMenu(activity)
							.getMenuItems().get(R.id.btnCreateDown));
			return;
		case R.id.btn_confirm:
			GoogleAnalyticsEvent.painttingStopCreate(activity.getContext());
			activity.finish();
			return;
		}
	}
}
