/*
 * Completes a Facebook SDK request for a comment action by reporting to CommentLikeManager's
 * callback under its current action type. On success it passes the bean supplied at construction;
 * on failure it passes nulls.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.CommentBean;

/**
 * Does not read the response body. Any non-null response without an error counts as success and returns the bean
 * given at construction.
 */
public class CommentBeanCallback implements Request.Callback {

    final CommentLikeManager commentLikeManager;
    private final CommentBean bean;

    public CommentBeanCallback(CommentLikeManager commentLikeManager, CommentBean bean) {
        this.commentLikeManager = commentLikeManager;
        this.bean = bean;
    }

    public void onCompleted(Response response) {
        try {
            // Both conditions are needed: a null response, or one whose getError is set, takes the
            // failure branch.
            if (response != null && response.getError() == null) {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, true, bean, null);
                }
            } else {
                if (commentLikeManager.mCallback != null) {
                    commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
                }
            }
        } catch (Exception e) {
            // An exception anywhere in the try block, including one from the callback's own
            // success call, is reported as a failure through the same callback.
            if (commentLikeManager.mCallback != null) {
                commentLikeManager.mCallback.callBack(commentLikeManager.mActionType, false, null, null);
            }
        }
    }

}
