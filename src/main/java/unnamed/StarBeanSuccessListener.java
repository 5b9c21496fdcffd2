/*
 * On any Volley success, reports the StarBean given at construction to the manager's callback as a
 * success. The response object itself is ignored.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;

public class StarBeanSuccessListener implements Response.Listener<Object> {
    public StarBeanSuccessListener(StarManager manager, StarBean bean) {
        this.manager = manager;
        this.bean = bean;
    }

    @Override
    public void onResponse(Object o) {
        if(manager.mCallback != null)
            manager.mCallback.callBack(manager.mActionType, true, bean, null);
    }

    final StarManager manager;
    private final StarBean bean;
}
