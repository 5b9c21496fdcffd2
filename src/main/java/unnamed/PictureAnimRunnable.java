/*
 * Runnable that fades out the close and share views of PictureActivity. It loads the fade_out
 * animation, adds a PictureAnimListener built with this runnable, and starts the same Animation
 * instance on both views.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PictureActivity;

public class PictureAnimRunnable implements Runnable {
	final PictureActivity activity;

	public PictureAnimRunnable(PictureActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Animation animation = AnimationUtils.loadAnimation(
				activity.getContext(), R.anim.fade_out);
		animation.setAnimationListener(new PictureAnimListener(this));
		CgLog.e(this.getClass(), "animRun");
		// The same Animation object is started on both views, and its one listener is attached to
		// that shared instance.
		activity.getClose().startAnimation(animation);
		activity.getShare().startAnimation(animation);
	}
}
