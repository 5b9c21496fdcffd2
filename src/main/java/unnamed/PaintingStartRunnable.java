/*
 * Runnable that calls PaintingActivity.onCameraPhotoTaken when run, so that call can be posted and
 * run later.
 */
package unnamed;

import com.brivivio.starfont.activity.PaintingActivity;

public class PaintingStartRunnable implements Runnable {
	final PaintingActivity activity;

	public PaintingStartRunnable(PaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PaintingActivity.onCameraPhotoTaken(activity);
	}
}
