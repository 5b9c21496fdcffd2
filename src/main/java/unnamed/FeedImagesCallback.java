/*
 * Parses a Graph API response into FeedImages and reports it as a success when the data list holds
 * at least one item. An empty list instead starts a second lookup through
 * manager.getFeedImagesByAttachment, with the stored attachment id and the same callback, which
 * then answers for this request. A null response, a missing graph object or a parse exception
 * reports failure with null data.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.FeedImages;
import com.brivivio.starfont.util.MyGson;

public class FeedImagesCallback implements Request.Callback {
    public FeedImagesCallback(StarManager manager, BaseManager.ManagerCallBack callBack, String u) {
        this.manager = manager;
        this.callback = callBack;
        this.attachmentId = u;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            if(response != null) {
                if(response.getGraphObject() != null) {
                    FeedImages images = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), FeedImages.class);
                    // If data is null, size() throws and the catch reports failure instead of
                    // falling back to the attachment lookup.
                    if(images.data.size() > 0) {
                        if(callback != null)
                            callback.callBack(manager.mActionType, true, images, null);
                    } else {
                        // No images in the feed entry, fall back to its attachment
                        manager.getFeedImagesByAttachment(attachmentId, callback);
                    }
                    return;
                }
                if(callback != null)
                    callback.callBack(manager.mActionType, false, null, null);
                return;
            }
            if(callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        } catch(Exception e) {
            if(callback != null)
                callback.callBack(manager.mActionType, false, null, null);
        }
    }

    private final BaseManager.ManagerCallBack callback;
    final StarManager manager;
    private final String attachmentId;
}
