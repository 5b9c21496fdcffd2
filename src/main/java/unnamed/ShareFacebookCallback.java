/*
 * Receives the result of a Facebook share dialog and closes the share activity in every case: an
 * error is logged and shown as a failure toast, while a completion shows success only when the
 * dialog reports completion with a post ID and failure when it reports no completion.
 */
package unnamed;

import android.os.Bundle;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.FacebookDialog.Callback;
import com.facebook.widget.FacebookDialog.PendingCall;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.ShareActivity;

public class ShareFacebookCallback implements Callback {
	final ShareActivity activity;

	public ShareFacebookCallback(ShareActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onError(PendingCall pendingCall, Exception error, Bundle data) {
        CgLog.e(getClass(), "onError "+error.getMessage());
        CgToaster.show(activity.getContext(), R.string.share_error);
        activity.finish();
    }

    @Override
    public void onComplete(PendingCall pendingCall, Bundle data) {
    	boolean result = FacebookDialog.getNativeDialogDidComplete(data);
    	String postId = FacebookDialog.getNativeDialogPostId(data);
        CgLog.e(getClass(), "onComplete "+result+" / "+postId);
        
        // A completion with a null post ID shows no toast, e.g. result true and postId null skips
        // both branches.
        if (result && postId != null) {
            CgToaster.show(activity.getContext(), R.string.share_success);
        } else if (!result) {
            CgToaster.show(activity.getContext(), R.string.share_error);
        }
    	// finish runs after any toast, so the share screen closes whatever the outcome.
    	activity.finish();
    }
	
}
