package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.util.MyGson;

/**
 * Parses a Graph response into a StoryImageBean and delivers it to the given callback, or to the
 * manager's callback when none was given.
 */
public class GraphStoryImageCallback implements Request.Callback {
    public GraphStoryImageCallback(StarManager manager, BaseManager.ManagerCallBack callBack) {
        this.manager = manager;
        this.callback = callBack;
    }

    @Override
    public void onCompleted(Response response) {
        if(response != null) {
            // A parse failure, such as an error response without a graph object, is logged and
            // falls through to the failure report below.
            try {
                StoryImageBean storyImageBean = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), StoryImageBean.class);
                if(callback == null) {
                    if(manager.mCallback != null)
                        manager.mCallback.callBack(manager.mActionType, true, storyImageBean, null);
                } else {
                    callback.callBack(manager.mActionType, true, storyImageBean, null);
                }
                return;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // A null response or a parse failure is reported as a failure to the same callback that
        // success would have used.
        if(callback == null) {
            if(manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, false, null, null);
        } else {
            callback.callBack(manager.mActionType, false, null, null);
        }
    }

    private final BaseManager.ManagerCallBack callback;
    final StarManager manager;
}
