/*
 * Turns a Graph API response into an AttachmentBean and delivers it to the callback as a success,
 * using the manager's mActionType so the receiver can tell which request finished. Its logic
 * matches AttachmentLookupCallback line for line. A null response, a missing graph object and a
 * parse exception each report false with null data, and a null callback means nothing is reported.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.util.MyGson;

public class AttachmentResultCallback implements Request.Callback {
    public AttachmentResultCallback(StarManager manager, BaseManager.ManagerCallBack callBack) {
        this.manager = manager;
        this.callback = callBack;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            if(response != null) {
                if(response.getGraphObject() != null) {
                    AttachmentBean bean = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), AttachmentBean.class);
                    if(callback != null)
                        callback.callBack(manager.mActionType, true, bean, null);
                    return;
                }
                if(callback != null)
                    callback.callBack(manager.mActionType, false, null, null);
                return;
            }
            if(callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        } catch(Exception e) {
            // The catch also covers an exception thrown by the callback's own success call, which
            // then receives a second call reporting failure.
            if(callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        }
    }

    private final BaseManager.ManagerCallBack callback;
    final StarManager manager;
}
