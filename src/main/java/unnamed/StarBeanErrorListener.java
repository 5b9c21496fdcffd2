package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;

import org.json.JSONObject;

/**
 * Treats a 400 response with errorSubCode 2 as success for the given bean, and anything else (a
 * 400 with another or no sub code, another status, no response at all) as failure.
 */
public class StarBeanErrorListener implements Response.ErrorListener {
    public StarBeanErrorListener(StarManager manager, StarBean s) {
        this.manager = manager;
        this.bean = s;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // networkResponse is null for timeouts or lost connections; the caller is then told
            // the request failed.
            if (volleyError.networkResponse == null) {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, bean, null);
                return;
            }
            if (volleyError.networkResponse.statusCode == 400) {
                String s = new String(volleyError.networkResponse.data, "utf-8");
                JSONObject error = new JSONObject(s);
                // A missing sub code or a body that is not JSON throws here; the catch reports it
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, error.getInt("errorSubCode") == 2, bean, null);

            } else if (manager.mCallback != null) {
                manager.mCallback.callBack(manager.mActionType, false, bean, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, false, bean, null);
        }
    }

    private final StarBean bean;
    final StarManager manager;
}
