/*
 * Base class for the story screens that lets the user like or unlike the selected Facebook feed
 * item. publishLike first makes sure the active session has the comment permission. If it does
 * not, it asks for it, sets pendingPublishReauthorization and records LIKE in mFBActionType. If it
 * does, it sends a POST or DELETE to the item's likes edge. Subclasses supply the adapter and set
 * mSelectedBean before any of this is called.
 */
package com.brivivio.starfont.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView.OnItemClickListener;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.Session.NewPermissionsRequest;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.adapter.MyBaseAdapter;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.FbRequest;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.util.FacebookAuth;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

import java.util.Arrays;
import java.util.List;

import unnamed.LikeClickListener;
import unnamed.LikeResultCallback2;

public abstract class StoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnScrollListener, OnItemClickListener{

	// Publish permissions
	private final List<String> permissions = Arrays.asList(FacebookAuth.PERMISSION_COMMENT);

	/**
	 * Set to true when publishLike has to ask for publish permissions instead of sending the like.
	 */
	protected boolean pendingPublishReauthorization = false;

	// Facebook Action Type
	public FBActionType mFBActionType = FBActionType.NONE;

	public MyBaseAdapter mAdapter;

	public OnlyFacebookFeedBean mSelectedBean;

	// like to fb feed
	public void publishLike(){
		Session session = Session.getActiveSession();

		// Nothing happens without an active Facebook session and a selected feed item.
		if(session == null || mSelectedBean == null) return ;

		// The request is sent only when every permission in the list has been granted. Otherwise
		// the like waits for reauthorization.
		if(!session.getPermissions().containsAll(permissions)){
			pendingPublishReauthorization = true;
			session.requestNewPublishPermissions(new NewPermissionsRequest(getActivity(), permissions));
			mFBActionType = FBActionType.LIKE;
		} else {
			CgLog.e(getClass(), "star story mBean.isLiked : " + mSelectedBean.isLiked);
			
			// A value above 1 is treated as already liked, so 2 sends DELETE (unlike), while 0 or
			// 1 sends POST (like). The analytics event follows the same choice.
			HttpMethod httpAction = mSelectedBean.isLiked > 1 ? HttpMethod.DELETE : HttpMethod.POST;
			if(mSelectedBean.isLiked > 1) GoogleAnalyticsEvent.FeedUnLike(getContext(), mSelectedBean.from.name);
			else GoogleAnalyticsEvent.FeedLike(getContext(), mSelectedBean.from.name);
			Bundle params = new Bundle();
			params.putString("access_token", MyInfo.load(getContext()).facebook_Token);
			FbRequest resultBean = new FbRequest(session, mSelectedBean.id + "/likes", params, httpAction, new LikeResultCallback2(this));

			// Without a network connection the request is built but never executed, so the
			// callback does not run.
			if(CgUtility.checkNetworkStatus(getContext()))
				Request.executeBatchAsync(resultBean);
		}
	}
	

	/*
	 * unlike confirm
	 */
	public static void showConfirmDialog(StoryFragment item){
		// Static bridge that lets outside code holding a StoryFragment open the private unlike
		// confirmation.
		item.showConfirmDialog();
	}
	
	private void showConfirmDialog(){
		DefaultDialog dialog = new DefaultDialog(getContext(), R.style.Dialog_transparent);
		// The listener holds this fragment, so the button choice can act back on it.
		dialog.setOnClickListener(new LikeClickListener(this));
		dialog.show();

		// The title and both button labels are filled in only after show() has been called.
		dialog.getTitle().setText(R.string.like_confirm_desc);
		dialog.getLeft().setText(R.string.like_confirm);
		dialog.getRight().setText(R.string.like_cancel);
	}
}
