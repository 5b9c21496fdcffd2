/*
 * Parses a Graph API response into an AttachmentBean and hands it to the callback as a success,
 * tagged with the manager's current action type. A null response, a response with no graph object
 * or any exception during parsing each produce a failure call with null data. A null callback
 * silently drops every outcome.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.util.MyGson;

public class AttachmentLookupCallback implements Request.Callback {
    public AttachmentLookupCallback(StarManager manager, BaseManager.ManagerCallBack callBack) {
        this.manager = manager;
        this.callback = callBack;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            if(response != null) {
                // With no graph object there is nothing to parse, so this check reports failure
                // directly instead of leaving it to the catch.
                if(response.getGraphObject() != null) {
                    AttachmentBean bean = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), AttachmentBean.class);
                    if(callback != null)
                        callback.callBack(manager.mActionType, true, bean, null);
                    return;
                }
                if (callback != null)
                    callback.callBack(manager.mActionType, false, null, null);
                return;
            }
            if (callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        } catch (Exception e) {
            if (callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        }
    }

    private final BaseManager.ManagerCallBack callback;
    final StarManager manager;
}
