/*
 * Passes a Volley response for a comment or like action to CommentLikeManager's callback. A
 * non-null response goes through unchanged as the success result; null becomes a failure with no
 * data.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.CommentLikeManager;

public class CommentLikeFallbackListener implements Response.Listener<Object> {

    final CommentLikeManager commentLikeManager;

    public CommentLikeFallbackListener(CommentLikeManager commentLikeManager) {
        this.commentLikeManager = commentLikeManager;
    }

    public void onResponse(Object response) {
        try {
            if (response != null) {
                if (commentLikeManager.mCallback != null)
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, true, response,
                            null);
            } else {
                if (commentLikeManager.mCallback != null)
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null,
                            null);
            }

        } catch (Exception e) {
            // An exception thrown in the try block, such as one from the callback itself, is
            // reported as a failure through the same callback.
            if (commentLikeManager.mCallback != null)
                commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null,
                        null);
        }
    }

}
