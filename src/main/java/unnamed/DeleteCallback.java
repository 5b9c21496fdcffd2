/*
 * Completion handler for a Facebook delete request made from the comments screen. It reports a
 * failure first, then always reloads the comments and clears the activity's pending action so that
 * a new action can start.
 */
package unnamed;

import com.welmerix.sdk.utils.CgToaster;
import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;

/**
 * Facebook callback of a comment deletion: the comments are reloaded either way, which also hides
 * the progress bar; an error is toasted first.
 */
public class DeleteCallback implements Request.Callback {
    final CommentsActivity activity;

    public DeleteCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            // A null response counts as a failure, the same as a response that carries an error.
            if (response == null || response.getError() != null) {
                CgToaster.show(activity.getContext(), R.string.str_error_msg_7);
            }
            // The reload runs on success and on failure alike. An exception from the reload or the
            // reset shows the error dialog instead.
            CommentsActivity.getComments2(activity);
            CommentsActivity.setPendingAction(activity, CommentsActivity.FBActionType.NONE);
        } catch (Exception e) {
            CommentsActivity.showErrorDialog(activity);
        }
    }
}
