/*
 * Reports any Volley error to the BaseManager's callback as a failure with no result and no toast;
 * the error itself is not passed on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.BaseManager;

public class BaseErrorListener implements Response.ErrorListener {

    final BaseManager baseManager;

    public BaseErrorListener(BaseManager baseManager) {
        this.baseManager = baseManager;
    }

    public void onErrorResponse(VolleyError error) {
        if (baseManager.mCallback != null) {
            baseManager.mCallback.callBack(baseManager.mActionType, false, null, null);
        }
    }
}
