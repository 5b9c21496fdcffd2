/*
 * Handles the result of a like or unlike request. With no error, it finds the selected item in the
 * adapter's list, flips its liked state, moves its like count by one with a matching toast and
 * redraws. An error response shows a failure toast instead. Any exception on this path opens the
 * fragment's confirm dialog.
 */
package unnamed;

import com.welmerix.sdk.utils.CgToaster;
import com.facebook.Request.Callback;
import com.facebook.Response;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.fragment.StoryFragment;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

import java.util.Iterator;

public class LikeResultCallback2 implements Callback {
    final StoryFragment fragment;

    public LikeResultCallback2(StoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onCompleted(Response response) {
        try {
            // A null response skips all updates but still resets the pending action.
            if (response != null) {
                if (response.getError() == null) {
                    Iterator iterator = fragment.mAdapter.getListItems().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        OnlyFacebookFeedBean feed = (OnlyFacebookFeedBean) iterator.next();
                        if (feed.id == fragment.mSelectedBean.id) {
                            int j;
                            // isLiked greater than 1 means the item was liked before this
                            // request, so it was an unlike. The new state is flipped: greater
                            // than 1 becomes 1, anything else becomes 2.
                            if (fragment.mSelectedBean.isLiked > 1) {
                                j = 1;
                            } else {
                                j = 2;
                            }
                            feed.isLiked = j;
                            // feed is the selected bean itself, so this reads the flipped
                            // state: greater than 1 now means a new like.
                            if (fragment.mSelectedBean.isLiked > 1) {
                                // Example: a count of 10 becomes 11 with the count-up toast when
                                // the state flipped to 2, and 9 with the count-down toast when it
                                // flipped to 1.
                                feed.likes.summary.total_count = 1 + feed.likes.summary.total_count;
                                CgToaster.show(fragment.getContext(), R.string.toast_like_count_up);
                            } else {
                                feed.likes.summary.total_count = -1 + feed.likes.summary.total_count;
                                CgToaster.show(fragment.getContext(), R.string.toast_like_count_down);
                            }
                            // Only the first matching item is changed; the loop stops there.
                            break;
                        }
                    } while (true);
                    fragment.mAdapter.notifyDataSetChanged();
                } else {
                    CgToaster.show(fragment.getContext(), R.string.toast_like_failed);
                }
            }
            // Reset after success, error and null responses alike; only an exception that jumps to
            // the catch skips it.
            fragment.mFBActionType = FBActionType.NONE;
        } catch (Exception exception) {
            StoryFragment.showConfirmDialog(fragment);
        }
    }
}
