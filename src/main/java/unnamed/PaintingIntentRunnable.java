/*
 * Holds a result intent and passes it to PaintingActivity.onImagePicked when run, so the call can
 * be posted and run later.
 */
package unnamed;

import android.content.Intent;

import com.brivivio.starfont.activity.PaintingActivity;

public class PaintingIntentRunnable implements Runnable {
	final PaintingActivity activity;
	private final Intent intent;

	public PaintingIntentRunnable(PaintingActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public void run() {
		PaintingActivity.onImagePicked(activity, this.intent);
	}
}
