/*
 * Shows and later hides the PaintingTextView's two buttons. Message 3000 shows them over the
 * btn_layer_bg background and schedules message 0 after 4000 ms. Any other message plays the
 * alpha_out_700 fade on both buttons, and PaintingTextAnimationListener hides them when it ends.
 * One 3000 message therefore gives about four seconds of visible buttons before the fade.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivivio.starfont.R;
import com.brivivio.starfont.ui.PaintingTextView;

public class PaintingTextHandler extends Handler {
	final PaintingTextView textView;

	public PaintingTextHandler(PaintingTextView textView) {
		this.textView = textView;
	}

	@Override // android.os.Handler
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			if (PaintingTextView.getFirstButton(this.textView) == null || msg.what != 3000) {
				Animation anim = AnimationUtils.loadAnimation(this.textView.getContext(), R.anim.alpha_out_700);
				anim.setAnimationListener(new PaintingTextAnimationListener(this));
				PaintingTextView.getFirstButton(this.textView).startAnimation(anim);
				PaintingTextView.getSecondButton(this.textView).startAnimation(anim);
				return;
			}
			PaintingTextView.getContainer(this.textView).setBackgroundResource(
					R.drawable.btn_layer_bg);
			PaintingTextView.getFirstButton(this.textView).setVisibility(
					View.VISIBLE);
			PaintingTextView.getSecondButton(this.textView).setVisibility(
					View.VISIBLE);
			sendEmptyMessageDelayed(0, 4000L);
		} catch (Exception e) {
		}
	}
}
