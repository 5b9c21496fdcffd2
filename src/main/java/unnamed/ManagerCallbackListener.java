/*
 * Forwards a Volley response to the manager's current callback. Any non-null object is passed on
 * as a success, a null response becomes a failure with null data, and with no callback set the
 * response is dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;

public class ManagerCallbackListener implements Response.Listener<Object> {
    public ManagerCallbackListener(StarManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Object o) {
        if(o != null) {
            if(manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, true, o, null);
        } else {
            if(manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, false, null, null);
        }
    }

    final StarManager manager;
}
