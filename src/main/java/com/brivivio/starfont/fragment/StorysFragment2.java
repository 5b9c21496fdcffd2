/*
 * A fragment that shows a scrolling list of feed stories, fetched in pages and filled in with
 * attachment images. The first page and each next page come from loadFeeds, while pull-to-refresh
 * goes through onRefresh. Both run a task with Async.doAsync and deliver the result to a callback
 * through a notifier bound to this fragment's handler. The static bridge methods near the end let
 * the separate task, callback, listener and receiver classes reach private state. A "like-event"
 * broadcast receiver lives from onCreateView to onDestroyView.
 */
package com.brivivio.starfont.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.activity.ShareActivity;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.adapter.FeedStoryAdapter;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

import io.h4l.android.async.Async;
import io.h4l.android.async.Notifier;
import io.h4l.android.async.Notifiers;

import java.util.List;

import unnamed.ButtonClickListener;
import unnamed.StoryFeedImagesCallback;
import unnamed.FeedsCallback;
import unnamed.LoadFeedsTask;
import unnamed.StoryRefreshCallback;
import unnamed.RefreshTask;
import unnamed.StoryLikeReceiver2;

public class StorysFragment2 extends StoryFragment {
	private ListView listView;
	private SwipeRefreshLayout swipeRefreshLayout;
	private View progressBar, emptyView;
	private StarManager starManager;
	private Button button;
	/**
	 * True only while a next-page request is outstanding; updateView reads it to append instead of
	 * replace, then resets it.
	 */
	private boolean loadingMore;

	/**
	 * Last visible position seen when scrolling stopped, -1 before any stop; it keeps the same
	 * bottom position from requesting the same page twice.
	 */
	private int lastVisibleItem = -1;
	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so each created view registers
	 * it exactly once.
	 */
	private BroadcastReceiver likeReceiver = new StoryLikeReceiver2(this);
	/**
	 * Set to LOGIN when a logged-out user taps a row control, and consumed when the session next
	 * opens.
	 */
	private FBActionType pendingAction = FBActionType.NONE;
	/**
	 * Bound to the looper of the thread that constructs the fragment; async results are posted
	 * back through it.
	 */
	private Handler handler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		starManager = new StarManager((BaseActivity) getActivity());
		// Registration happens on every view creation, matching the unregister in onDestroyView.
		getContext().registerReceiver(likeReceiver, new IntentFilter("like-event"));
		View v = inflater.inflate(R.layout.fragment_story, container, false);
		progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
		
		emptyView = v.findViewById(R.id.empty_view);
		
		button = (Button) v.findViewById(R.id.button);
		button.setOnClickListener(new ButtonClickListener(this));
		
		// Starts with no items; updateView fills it.
		mAdapter = new FeedStoryAdapter(getContext(), R.layout.layout_story_item_multi_badge, null);
		((FeedStoryAdapter) mAdapter).setOnClickListener(this);
		swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(this);
		listView = (ListView) v.findViewById(R.id.list_view);
		
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		listView.setAdapter(mAdapter);
		
		// Logged in: load the first page at once, then also refresh unless the "feeds_refresh"
		// preference is true. Logged out: hide the list and show the empty view instead.
		if (MyInfo.load(getContext()).isLogin) {
			loadFeeds(null);
			if(CgUtility.getPrefBooleanValue(getContext(), "feeds_refresh") == false) {
				makeRefresh();
			}
		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
		return v;
	}

	/**
	 * Static bridge so helper classes outside this one can start a refresh.
	 */
	public static void refresh(StorysFragment2 storyFragment2) {
		storyFragment2.makeRefresh();
	}
	
	private void makeRefresh() {
		CgLog.e(getClass(), "makeRefresh ");
		// The refresh layout may have been hidden by the logged-out path, so it is made visible
		// before the spinner starts.
		swipeRefreshLayout.setVisibility(View.VISIBLE);
		swipeRefreshLayout.setRefreshing(true);
		onRefresh();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(getContext()).send(MapBuilder.createAppView().build());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdapter != null) {
			// Rebinds visible rows so adapter data changed while paused is redrawn.
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroyView() {
		getContext().unregisterReceiver(likeReceiver);
		super.onDestroyView();
	}

	public static void requestFeeds(StorysFragment2 storyFragment2, String url) {
		storyFragment2.loadFeeds(url);
	}

	/**
	 * A null url requests the first page; otherwise it is the next-page link taken from the list
	 * view's tag.
	 */
	private void loadFeeds(String url) {
		Notifier notifier = Notifiers.newThreadSpecificNotifier(handler);
		Async.doAsync(null, new LoadFeedsTask(this, url), new FeedsCallback(this), notifier);
	}

	public static void deliverFeeds(StorysFragment2 storyFragment2, Object data) {
		storyFragment2.updateView(data);
	}

	/**
	 * Null data leaves the list untouched but still stops the refresh spinner and hides the
	 * progress bar.
	 */
	private void updateView(Object data) {
		if (data != null) {
			CgLog.e(getClass(), "updateView is data ");
			OnlyFacebookFeeds item = (OnlyFacebookFeeds) data;

			// The next-page URL is kept as the list view's tag; onScrollStateChanged reads it back
			// to fetch the following page. A page with no next link clears the tag.
			if(item.paging.next != null) {
				listView.setTag(item.paging.next);
			} else {
				listView.setTag(null);
			}

			if (item.data != null && item.data.size() > 0) {
				RequestBatch batch = new RequestBatch();
				for (OnlyFacebookFeedBean bean : item.data) {
					// Only logged-in users get images, and only for stories that are neither
					// "link" nor "video" and have an object_id.
					if (MyInfo.load(getContext()).isLogin && !bean.type.equals("link") && !bean.type.equals("video")) {
						if (bean.object_id != null) {
							// Up to 9 stored images are used when present; otherwise the story's
							// image request joins the batch.
							List<ImageBean> images = DBManager.getImagesAtLimit(getContext().getContentResolver(),
									bean.id, 9);
							if (images != null) {
								bean.images = images;
								mAdapter.notifyDataSetChanged();
							} else {
								batch.add(starManager.getFeedImagesRequestByAttachment(bean.id,
										new StoryFeedImagesCallback(this, bean)));
							}
						}
					}
				}
				// The batch is sent only with a network connection and at least one queued
				// request; otherwise those stories show no images.
				if (CgUtility.checkNetworkStatus(getContext()) && batch.size() > 0) {
					batch.executeAsync();
				}
			}
			// A next-page result is appended below, while a first-page or refresh result replaces
			// the whole list.
			if (this.loadingMore) {
				mAdapter.addListToBottom(item.data);
			} else {
				mAdapter.setListItems(item.data);
			}

			CgLog.e(getClass(), "this.isMore : " + this.loadingMore);

			mAdapter.notifyDataSetChanged();
			loadingMore = false;

		}

		// Because a non-null result already reset the flag, this is true only when a next-page
		// load returned null; the list is then moved 300 pixels over 2000 ms.
		if (this.loadingMore) {
			listView.smoothScrollBy(300, 2000);
		}
		loadingMore = false;
		swipeRefreshLayout.setRefreshing(false);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		// While logged out, any handled control opens the login dialog instead and records LOGIN
		// for onSessionStateChange.
		if (MyInfo.load(getContext()).isLogin) {
			switch (view.getId()) {
			case R.id.profile_pic:

				// Each clicked control's tag holds the story bean for its row.
				mSelectedBean = (OnlyFacebookFeedBean) view.getTag();
				GoogleAnalyticsEvent.StarThumbnail(getContext(), mSelectedBean.from.name);
				Intent intent = new Intent(getContext(), StarStoryActivity.class);
				intent.putExtra("welmerix",
						DBManager.getStarById(getActivity().getContentResolver(), mSelectedBean.from.id));
				getContext().startActivity(intent);
				break;
			case R.id.like_story_button:
				mSelectedBean = (OnlyFacebookFeedBean) view.getTag();
				publishLike();
				break;
			case R.id.share_story_button:
				// Share button click.
				mSelectedBean = (OnlyFacebookFeedBean) view.getTag();
				GoogleAnalyticsEvent.FeedShare(getContext(), mSelectedBean.from.name);
				Intent intentShare = new Intent(getContext(), ShareActivity.class);
				intentShare.putExtra("welmerix", mSelectedBean);
				startActivity(intentShare);
				break;
			case R.id.story_summary_likes_container:
				// Comment count click.
				mSelectedBean = (OnlyFacebookFeedBean) view.getTag();
				GoogleAnalyticsEvent.FeedCommentCount(getContext(), mSelectedBean.from.name);
				Intent intentCommentCount = new Intent(getContext(), CommentsActivity.class);
				intentCommentCount.putExtra("welmerix", mSelectedBean);
				startActivity(intentCommentCount);
				break;
			case R.id.comments_container:
				// Comment button click.
				mSelectedBean = (OnlyFacebookFeedBean) view.getTag();
				GoogleAnalyticsEvent.FeedComment(getContext(), mSelectedBean.from.name);
				Intent intentComment = new Intent(getContext(), CommentsActivity.class);
				intentComment.putExtra("welmerix", mSelectedBean);
				startActivity(intentComment);
				break;
			}
		} else {
			pendingAction = FBActionType.LOGIN;
			((BaseActivity) getContext()).showDialog(DialogType.LOGIN, view);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging is checked only once scrolling stops, not on every scroll frame.
		if (scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Example: with 20 rows, stopping at position 19 when lastVisibleItem is 15 requests
			// the next page; stopping at 19 again before new rows arrive does nothing.
			if (view.getLastVisiblePosition() == view.getCount() - 1
					&& view.getLastVisiblePosition() != lastVisibleItem) {
				// A null tag means the last page had no next link.
				if(view.getTag() != null) {
					// loadingMore is set only when the network is up and a request is sent.
					if(CgUtility.checkNetworkStatus(getContext())) {
						loadingMore = true;
						loadFeeds(String.valueOf(view.getTag()));
					}
				}
			}
			// Updated on every stop, whether or not a page was requested.
			lastVisibleItem = view.getLastVisiblePosition();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onRefresh() {
		CgLog.e(getClass(), "onRefresh");
		GoogleAnalyticsEvent.StoryReload(getContext());
		Notifier notifier = Notifiers.newThreadSpecificNotifier(handler);
		// Same delivery path as loadFeeds, but through the refresh task and its callback.
		Async.doAsync(null, new RefreshTask(this), new StoryRefreshCallback(this), notifier);
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
		// Closed or opening states are ignored.
		if (state.isOpened()) {
			CgLog.e(getClass(), "state.isOpened() : " + state.isOpened() + " / " + state.toString() + " / " + state);
			// A session reopened with an updated token after a publish reauthorization retries the
			// like that publishLike recorded in mFBActionType.
			if (pendingPublishReauthorization && state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
				CgLog.e(getClass(), "state : " + state);
				pendingPublishReauthorization = false;
				// Only a pending like is retried; any other value just clears the reauthorization
				// flag.
				switch (mFBActionType) {
				case LIKE:
					mFBActionType = FBActionType.NONE;
					publishLike();
					break;
				}
			} else {
				switch (pendingAction) {
				case LOGIN:
					((BaseActivity) getContext()).mLoginManager.fetchUserInfo();
					pendingAction = FBActionType.NONE;
					break;
				}
			}
		}
	}

	@Override
	protected void onManagerCallBack(ApiActionType type, boolean result, Object data, Exception e) {
		switch (type) {
		case LOGIN_CANCLE:
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			break;
		// After the temporary feed call, the feed loads only if at least one followed star is
		// stored. With no follows, or when the call fails, the Stars tab is opened through a
		// dummy view that carries its button's id.
		case TEMP_FEEDS:
			if (result) {
				// Any row in the follow table counts as having a followed star.
				Cursor cursor = getContext().getContentResolver().query(FollowQuery.CONTENT_URI, null, null, null,
						null);

				if (cursor != null && cursor.moveToFirst()) {
					loadFeeds(null);
				} else {
					// No followed stars yet: open the Stars tab.
					View v = new View(getContext());
					v.setId(R.id.btnMenuStars);
					((MainActivity) getActivity()).mMenu.onClick(v);
				}
			} else {
				View v = new View(getContext());
				v.setId(R.id.btnMenuStars);
				((MainActivity) getActivity()).mMenu.onClick(v);
			}
			break;
		}

	}

	/**
	 * Static accessors give helper classes outside this class access to private fields.
	 */
	public static SwipeRefreshLayout getSwipeRefreshLayout(StorysFragment2 storyFragment2) {
		return storyFragment2.swipeRefreshLayout;
	}
	
	public static View getProgressBar(StorysFragment2 storyFragment2) {
		return storyFragment2.progressBar;
	}
	
	public static View getEmptyView(StorysFragment2 storyFragment2) {
		return storyFragment2.emptyView;
	}
	
	/**
	 * Lets a helper class record or clear the action retried on the next session open.
	 */
	public static void setPendingAction(StorysFragment2 storyFragment2, FBActionType type) {
		storyFragment2.pendingAction = type;
	}

	public static Handler getHandler(StorysFragment2 storyFragment2) {
		return storyFragment2.handler;
	}
	
}
