/*
 * Background task for IntroActivity that sends a registration id to the server and undoes the GCM
 * registration when the server rejects it. Once it completes, it clears the activity's reference
 * to it.
 */
package unnamed;

import android.os.AsyncTask;

import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.gcm.GCMRegistrar;
import com.brivivio.starfont.gcm.ServerUtilities;

public class GcmRegisterTask extends AsyncTask<Void, Void, Void> {
	final IntroActivity activity;
	private final String regId;

	public GcmRegisterTask(IntroActivity activity, String regId) {
		this.activity = activity;
		this.regId = regId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		boolean registered = ServerUtilities
				.register(activity.getContext(), regId);
		// A false result from ServerUtilities.register leads to a GCMRegistrar unregister, so the
		// device does not stay registered with GCM without a matching server record.
		if (!registered) {
			GCMRegistrar.unregister(activity.getContext());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// This runs on the UI thread after doInBackground and is skipped if the task is cancelled,
		// so in that case the reference is left set.
		IntroActivity.setRegisterTask(activity, null);
	}

}
