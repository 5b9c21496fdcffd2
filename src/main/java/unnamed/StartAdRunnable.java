/*
 * Runnable that leaves IntroActivity for AdActivity. The new intent has clear-top and no-animation
 * flags and carries the push bean under the "welmerix" extra when one exists. The intro activity
 * is then finished.
 */
package unnamed;

import android.content.Intent;

import com.brivivio.starfont.activity.AdActivity;
import com.brivivio.starfont.activity.IntroActivity;

public class StartAdRunnable implements Runnable {
	final IntroActivity activity;

	public StartAdRunnable(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity.getContext(), AdActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The extra is added only for a non-null push bean, so a plain launch sends none.
		if (IntroActivity.getPushBean(activity) != null)
			intent.putExtra("welmerix", IntroActivity.getPushBean(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
