/*
 * Handles a failed Volley request for the API info call by showing the server-error toast, then
 * reporting failure to the manager's callback if one is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.R;
import com.brivivio.starfont.http.ApiInfoManager;

public class ApiInfoErrorListener implements Response.ErrorListener {

    final ApiInfoManager apiInfoManager;

    public ApiInfoErrorListener(ApiInfoManager apiInfoManager) {
        this.apiInfoManager = apiInfoManager;
    }

    public void onErrorResponse(VolleyError error) {
        apiInfoManager.showToast(R.string.toast_server_error);
        // The callback is optional; with none set, only the toast is shown.
        if (apiInfoManager.mCallback != null) {
            apiInfoManager.mCallback.callBack(apiInfoManager.mActionType, false, null, null);
        }
    }
}
