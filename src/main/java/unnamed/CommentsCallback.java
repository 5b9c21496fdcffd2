/*
 * Turns a Facebook SDK graph response into a Comments object with the shared Gson instance and
 * hands it to CommentLikeManager's callback as a success. A missing response or graph object
 * reports failure.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.Comments;
import com.brivivio.starfont.util.MyGson;

public class CommentsCallback implements Request.Callback {

    final CommentLikeManager commentLikeManager;

    public CommentsCallback(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }

    public void onCompleted(Response response) {
        try {
            // Checking getGraphObject for null keeps an empty or failed response on the failure
            // branch instead of letting it reach the parse.
            if (response != null && response.getGraphObject() != null) {
                // The inner JSON object is written back to a string so Gson can map it onto
                // Comments; a Gson parse exception lands in the catch as a failure.
                Comments comments = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), Comments.class);
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, true, comments, null);
                }
            } else {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
                }
            }
        } catch (Exception e) {
            if (commentLikeManager.mCallback != null) {
                commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
            }
        }
    }

}
