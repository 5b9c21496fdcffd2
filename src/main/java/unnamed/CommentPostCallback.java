/*
 * Handles the result of posting a comment through the Facebook SDK request callback for
 * CommentsActivity. On success it records an analytics event, shows a toast, clears the input,
 * reloads the comments and hides the keyboard. On error it re-enables the send view and shows a
 * failure toast. After either outcome, or a null response, the pending action is reset to NONE.
 * Any exception goes to the activity's error dialog instead.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.facebook.Request.Callback;
import com.facebook.Response;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

public class CommentPostCallback implements Callback {
	final CommentsActivity activity;

	public CommentPostCallback(CommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Response response) {
		// Everything runs inside the try, so an exception in any step skips the reset of the
		// pending action and shows the error dialog instead.
		try {
			// A null response skips all feedback but still falls through to the pending-action
			// reset below.
			if (response != null) {
				CgLog.e(this.getClass(), response.toString());
				if (response.getError() == null) {
					GoogleAnalyticsEvent.CommentPublish(activity.getContext());
					CgToaster.show(activity.getContext(), R.string.toast_comment_posted);
					// The text is cleared before the keyboard is hidden, and the same edit text
					// supplies the window token for hideSoftInputFromWindow.
					CommentsActivity.getCommentEditText(activity)
							.setText("");
					CommentsActivity.getComments2(activity);
					CommentsActivity.getInputMethodManager(activity)
							.hideSoftInputFromWindow(
									CommentsActivity.getCommentEditText(
											activity).getWindowToken(),
									0);
				} else {
					CommentsActivity.getSendTextView(activity)
							.setEnabled(true);
					CgToaster.show(activity.getContext(), R.string.toast_comment_failed);
				}
			}
			CommentsActivity
					.setPendingAction(activity,CommentsActivity.FBActionType.NONE);
		} catch (Exception e) {
			CommentsActivity.showErrorDialog(activity);
		}
	
	}
}
