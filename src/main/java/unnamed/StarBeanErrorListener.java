package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;

import org.json.JSONObject;

/**
 * Treats a 400 response as success for the given bean; other statuses give no callback.
 */
public class StarBeanErrorListener implements Response.ErrorListener {
    public StarBeanErrorListener(StarManager manager, StarBean s) {
        this.manager = manager;
        this.bean = s;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // A null network response throws here, and the catch only logs it.
            if (volleyError.networkResponse.statusCode == 400) {
                String s = new String(volleyError.networkResponse.data, "utf-8");
                JSONObject error = new JSONObject(s);
                // A missing sub code throws here and skips the callback below
                if (error.getInt("errorSubCode") != 2) {
                }
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, true, bean, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final StarBean bean;
    final StarManager manager;
}
