/*
 * Logs out of the Facebook session and restarts the app. It clears the active session's token,
 * launches the package's launch intent as a fresh task, and finishes the current activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;

class DeviceRestartClickListener implements View.OnClickListener {
    final DeviceResponseListener deviceListener;
    DeviceRestartClickListener(DeviceResponseListener deviceListener) {
        this.deviceListener = deviceListener;
    }
    @Override
    public void onClick(View v) {
        CgLog.e("DeviceManager", "onClick : ");
        Session.getActiveSession().closeAndClearTokenInformation();

        String packageName = deviceListener.deviceManager.getActivity().getPackageName();
        Intent i = deviceListener.deviceManager.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the app starts
        // again from its launcher activity; NO_ANIMATION hides the transition.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        deviceListener.deviceManager.getActivity().startActivity(i);
        deviceListener.deviceManager.getActivity().finish();
    }
}
