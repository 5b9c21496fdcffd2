/*
 * Runnable that leaves IntroActivity for MainActivity. The new intent has clear-top and
 * no-animation flags and carries the push bean under the "welmerix" extra when one exists. It logs
 * the saved MyInfo loaded from the context, then finishes the intro activity.
 */
package unnamed;

import android.content.Intent;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.util.MyInfo;

public class StartMainRunnable implements Runnable {
	final IntroActivity activity;

	public StartMainRunnable(IntroActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Intent intent = new Intent(activity.getContext(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		if (IntroActivity.getPushBean(activity) != null)
			intent.putExtra("welmerix", IntroActivity.getPushBean(activity));
		activity.startActivity(intent);
		// MyInfo is loaded and logged after startActivity but before finish, and only its toString
		// is written to the log.
		CgLog.e(this.getClass(), MyInfo.load(activity.getContext()).toString());
		activity.finish();
	}
}
