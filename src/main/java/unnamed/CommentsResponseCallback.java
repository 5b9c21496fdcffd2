/*
 * Parses a Facebook SDK response into Comments with the shared Gson instance and reports it to
 * CommentLikeManager's callback as a success. A null response or any exception reports failure
 * with no data.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.Comments;
import com.brivivio.starfont.util.MyGson;

public class CommentsResponseCallback implements Request.Callback {

    final CommentLikeManager commentLikeManager;

    public CommentsResponseCallback(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }

    public void onCompleted(Response response) {
        try {
            if (response != null) {
                // Only the response itself is null-checked; when getGraphObject returns null, this
                // chained call throws a NullPointerException, which the catch turns into a failure
                // report.
                Comments comments = MyGson.getInstance().fromJson(response.getGraphObject().getInnerJSONObject().toString(),
                        Comments.class);
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(
                            commentLikeManager.mActionType, true, comments, null);
                }
            } else {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(
                            commentLikeManager.mActionType, false, null, null);
                }
            }
        } catch (Exception e) {
            // This path also covers Gson parse errors and exceptions thrown by the callback during
            // the success call.
            if (commentLikeManager.mCallback != null) {
                commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
            }
        }
    }
}
