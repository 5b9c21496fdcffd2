/*
 * Completion handler for the like request started from the comments screen. It updates the shared
 * post bean and the header views in place, then tells other screens. Unless an exception occurs,
 * it always re-enables the like control and clears the pending action afterward.
 */
package unnamed;

import android.content.Intent;

import com.welmerix.sdk.utils.CgToaster;
import com.facebook.Request;
import com.facebook.Response;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.MyConstants;

/**
 * Facebook callback of a like or unlike on the comments screen. On success it flips the post's
 * like state and count, redraws the header and broadcasts "like-event" with the post, so the
 * story lists showing it update too. The header like is enabled again either way.
 */
public class LikeCallback implements Request.Callback {
    final CommentsActivity activity;

    public LikeCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            // A null response skips both the update and the failure toast, but still reaches the
            // re-enable below.
            if (response != null) {
                if (response.getError() == null) {
                    OnlyFacebookFeedBean feed = CommentsActivity.getFeedBean(activity);
                    // isLiked above 1 means it was liked before this request, so it was an unlike.
                    boolean liked = feed.isLiked <= 1;
                    feed.isLiked = liked ? 2 : 1;
                    feed.likes.summary.total_count += liked ? 1 : -1;
                    CgToaster.show(activity.getContext(),
                            liked ? R.string.toast_like_count_up : R.string.toast_like_count_down);

                    CommentsActivity.getLikeImageView(activity).setImageResource(
                            liked ? R.drawable.ico_feed_action1_hover : R.drawable.ico_feed_action1);
                    // The int count is converted to a double only so that the shared D_Format can
                    // render it.
                    String count = MyConstants.D_Format.format(Double.parseDouble(String.valueOf(feed.likes.summary.total_count)));
                    // One of two string resources is chosen by the direction of the change, and
                    // each takes the formatted count as its argument.
                    CommentsActivity.getLikeCountView(activity).setText(activity.getContext().getString(
                            liked ? R.string.activity_likes_total_count1 : R.string.activity_likes_total_count2, count));

                    Intent intent = new Intent(MyConstants.LIKE_EVENT);
                    // The bean itself goes into the extra, so receivers get a copy of its updated
                    // like state and count.
                    intent.putExtra("welmerix", feed);
                    activity.getContext().sendBroadcast(intent);
                } else {
                    CgToaster.show(activity.getContext(), R.string.toast_like_failed);
                }
            }
            // This runs on both the success and the error paths, but is skipped when an exception
            // above leads to the error dialog instead.
            CommentsActivity.getLikeImageView(activity).setEnabled(true);
            CommentsActivity.setPendingAction(activity, CommentsActivity.FBActionType.NONE);
        } catch (Exception e) {
            CommentsActivity.showErrorDialog(activity);
        }
    }
}
