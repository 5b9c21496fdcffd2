/*
 * Click handler for choosing followed stars. A logged-in user gets the followings list refreshed
 * from the server, continued in FollowingsCallBack, and the list shown; otherwise progress is
 * shown, LOGIN is stored as the fragment's pending action and the login dialog opens.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

public class FollowClickListener2 implements View.OnClickListener {

    final StorysFragment fragment;

    public FollowClickListener2(StorysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The event is logged on every click, whether or not the user is logged in.
        GoogleAnalyticsEvent.StorySelectStars(fragment.getContext());
        if(MyInfo.load(fragment.getContext()).isLogin) { //로그인 상태면
            StarManager starManager = new StarManager((BaseActivity)fragment.getActivity());
            // The reply lands in FollowingsCallBack, which decides between a pull refresh and
            // switching the menu.
            starManager.getFollowingsStars(new FollowingsCallBack(this));
            // The list becomes visible at once, without waiting for the server reply.
            StorysFragment.getPullListView(fragment).setVisibility(View.VISIBLE);
            StorysFragment.getEmptyView(fragment).setVisibility(View.GONE);
        }else{                      //로그인 시키자...
            StorysFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
            // Stored on the fragment before the dialog opens.
            StorysFragment.setPendingFbAction(fragment, CommentsActivity.FBActionType.LOGIN);
            ((MainActivity)fragment.getActivity()).showDialog(BaseActivity.DialogType.LOGIN, v);
        }
    }
}
