/*
 * Passes a Volley response to EtcManager's callback under its current action type. The response
 * object itself is sent on success, or false with nulls when the response is null.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.EtcManager;

public class EtcSettingListener implements Response.Listener<Object> {

    final EtcManager etcManager;

    public EtcSettingListener(EtcManager etcManager) {
        this.etcManager = etcManager;
    }

    public void onResponse(Object response) {
        if (response != null) {
            if (etcManager.mCallback != null)
                etcManager.mCallback.callBack(etcManager.mActionType, true, response, null);
        } else {
            if (etcManager.mCallback != null)
                etcManager.mCallback.callBack(etcManager.mActionType, false, null, null);
        }
    }

}
