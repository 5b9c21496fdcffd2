/*
 * Logs "put Device" under DeviceManager's tag when a response arrives and ignores its content; no
 * callback is invoked.
 */
package unnamed;

import com.android.volley.Response;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.http.DeviceManager;

public class PutDeviceListener implements Response.Listener<Object> {

    final DeviceManager deviceManager;

    public PutDeviceListener(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public void onResponse(Object response) {
        CgLog.e(DeviceManager.getTag(), "put Device");
    }
}
