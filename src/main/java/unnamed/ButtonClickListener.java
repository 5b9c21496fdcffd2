/*
 * Click handler for the story fragment's empty view. It logs an analytics event, then reads the
 * saved login state. A signed-in user gets a refresh of followed stars and sees the swipe layout
 * instead of the empty view. Anyone else gets a progress bar, LOGIN stored as the fragment's
 * pending action, and the login dialog opened from the clicked view.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

/**
 * The empty view's button: a signed-in user gets the followed stars refreshed (the fragment's
 * TEMP_FEEDS result then loads the feed or opens the follow menu); others get the login dialog.
 */
public class ButtonClickListener implements View.OnClickListener {
    final StorysFragment2 fragment;

    public ButtonClickListener(StorysFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GoogleAnalyticsEvent.StorySelectStars(fragment.getContext());
        if (MyInfo.load(fragment.getContext()).isLogin) {
            // The cast requires the fragment's host to be a BaseActivity; any other host throws a
            // ClassCastException.
            new StarManager((BaseActivity) fragment.getActivity()).refreshFollowingsStars(true);
            StorysFragment2.getSwipeRefreshLayout(fragment).setVisibility(View.VISIBLE);
            StorysFragment2.getEmptyView(fragment).setVisibility(View.GONE);
        } else {
            // The progress bar is hidden again by a LOGIN_CANCLE result.
            StorysFragment2.getProgressBar(fragment).setVisibility(View.VISIBLE);
            // The pending action is stored before the dialog is shown, so it is already in place
            // for whatever handles the login.
            StorysFragment2.setPendingAction(fragment, CommentsActivity.FBActionType.LOGIN);
            ((BaseActivity) fragment.getActivity()).showDialog(BaseActivity.DialogType.LOGIN, v);
        }
    }
}
