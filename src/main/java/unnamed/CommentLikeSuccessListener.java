/*
 * Forwards a Volley response to CommentLikeManager's callback under the manager's current action
 * type. The raw response object is the success payload, and nulls are sent when the response is
 * null.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.CommentLikeManager;

public class CommentLikeSuccessListener implements Response.Listener<Object> {

    final CommentLikeManager commentLikeManager;

    public CommentLikeSuccessListener(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }

    public void onResponse(Object response) {
        try {
            if (response != null) {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, true, response, null);
                }
            } else {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
                }
            }
        } catch (Exception e) {
            // If the callback throws while handling a success, the catch calls it a second time to
            // report failure.
            if (commentLikeManager.mCallback != null) {
                commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
            }
        }
    }

}
