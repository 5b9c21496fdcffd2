/*
 * Parses a Facebook SDK response into a Likes object with the shared Gson instance and passes it
 * to CommentLikeManager's callback as a success. A null response or any thrown exception reports
 * failure.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.Likes;
import com.brivivio.starfont.util.MyGson;

public class LikesCallback implements Request.Callback {

    final CommentLikeManager commentLikeManager;

    public LikesCallback(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }

    public void onCompleted(Response response) {
        try {
            if (response != null) {
                // A response whose graph object is null throws a NullPointerException on this
                // chain, which the catch reports as a failure, as it does for Gson parse errors.
                Likes likes = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(), Likes.class);
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(
                            commentLikeManager.mActionType, true, likes, null);
                }
            } else {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(
                            commentLikeManager.mActionType, false, null, null);
                }
            }
        } catch (Exception e) {
            // This also covers exceptions thrown by the callback during the success call.
            if (commentLikeManager.mCallback != null) {
                commentLikeManager.mCallback.callBack(
                        commentLikeManager.mActionType, false, null, null);
            }
        }
    }
}
