/*
 * Shows the list of likes for the feed item passed in the launching intent and loads more pages as
 * the user scrolls to the end. defaultSetup creates the CommentLikeManager and reads the feed
 * bean, and onCreateOnbase wires the views and requests the first page only when a feed bean
 * arrived. Manager results come back through onManagerCallBack, which sends successful models to
 * onLikesLoaded and shows a reload dialog otherwise. The list view's tag holds the next-page
 * value, and loadingMore, set in onScrollStateChanged and cleared in onLikesLoaded, decides
 * whether a result replaces the list or extends it.
 */
package com.brivivio.starfont.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.LikesAdapter;
import com.brivivio.starfont.adapter.MyBaseAdapter;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.CommentLikeManager;
import com.brivivio.starfont.model.Likes;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

import unnamed.LikesMoreClickListener;

/**
 * The Class LikesActivity.
 */
public class LikesActivity extends BaseActivity implements OnScrollListener {
	
	/** The adapter. */
	private MyBaseAdapter adapter;
	
	/** The list view. */
	private ListView listView;
	
	/** The title view. */
	private TextView titleView;
	
	/** The progress bar. */
	private View progressBar;
	
	/** The last visible position. */
	private int lastVisiblePosition = -1;
	
	/** The back button. */
	private ImageButton backButton;
	
	/** The loading more. */
	private boolean loadingMore;
	
	/**
	 * Both the first page and later pages go through this manager, and every reply arrives in
	 * onManagerCallBack.
	 */
	private CommentLikeManager likeManager;
	private OnlyFacebookFeedBean feedBean;
	
	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#defaultSetup()
	 */
	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		likeManager = new CommentLikeManager(this);
		// Stays null when the intent has no such extra; onCreateOnbase then skips the first
		// request and the list stays empty.
		feedBean = (OnlyFacebookFeedBean) getIntent().getSerializableExtra("welmerix");
	}

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onCreateOnbase(android.os.Bundle)
	 */
	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_likes);
		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_likes);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.moreview_listview);
		listView.setSelector(R.drawable.transparent);
		listView.setOnScrollListener(this);
		progressBar = (ProgressBar) findViewById(R.id.pictureview_progress);

		// The adapter starts empty and is only filled by onLikesLoaded.
		adapter = new LikesAdapter(getContext(), R.layout.cell_like);
		listView.setAdapter(adapter);
		
		if(feedBean != null) {
			getLikes();
		}
	}
	
	/**
	 * Static entry point that lets other classes request the first page again through the same
	 * manager path.
	 */
	public static void reloadLikes(LikesActivity host) {
		host.getLikes();
	}
	
	private void getLikes() {
		likeManager.getLikes(feedBean);
	}
	
	/**
	 * A null model leaves the list untouched, but the progress bar is still hidden.
	 */
	private void onLikesLoaded(Object jsonModel) {
		if(jsonModel != null) {
			Likes likeData = (Likes) jsonModel;
			// A null tag (no next page) ends the paging.
			listView.setTag(likeData.paging.next);
			// While a next page is loading, its rows are appended below the existing ones;
			// otherwise they replace the whole list.
			if (loadingMore) {
				adapter.addListToBottom(likeData.data);
			} else {
				adapter.setListItems(likeData.data);
			}
			adapter.notifyDataSetChanged();
			if (loadingMore) {
				// After an append, the list scrolls 300 pixels over 2000 ms so the new rows come
				// into view.
				listView.smoothScrollBy(300, 2000);
			}
			// Cleared so the next idle stop at the bottom may request another page.
			loadingMore = false;
		}
		if(progressBar != null)
			progressBar.setVisibility(View.GONE);
	}
	/**
	 * Gets the list view.
	 * 
	 * @param host
	 *            the host
	 * @return the list view
	 */
	public static ListView getListView(LikesActivity host) {
		return host.listView;
	}

	/**
	 * Checks if is loading more.
	 * 
	 * @param host
	 *            the host
	 * @return true, if is loading more
	 */
	public static boolean isLoadingMore(LikesActivity host) {
		return host.loadingMore;
	}
	
	/**
	 * Gets the like manager.
	 * 
	 * @param host the host
	 * @return the like manager
	 */
	public static CommentLikeManager getLikeManager(LikesActivity host) {
		return host.likeManager;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();
		if(Config.GOOGLE_ANALITYCS)
			EasyTracker.getInstance(this).activityStart(this);
	}

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		if(Config.GOOGLE_ANALITYCS)
			EasyTracker.getInstance(this).activityStop(this);
	}

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/* (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {

		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
		case OnScrollListener.SCROLL_STATE_FLING:
			break;

		case OnScrollListener.SCROLL_STATE_IDLE:
			// A page is requested only when scrolling stops with the final item visible and that
			// position differs from the previous stop. For example, with 25 items the last visible
			// position 24 equals count minus 1; if the previous idle stop was also at 24, nothing
			// is requested.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (view.getLastVisiblePosition() != lastVisiblePosition) {
					// A null tag means there is no next page, and loadingMore blocks a second
					// request while one is in flight.
					if(view.getTag() != null && !loadingMore) {
						loadingMore = true;
						// Load the next page
						this.likeManager.likesIsMore(String.valueOf(view.getTag()));
					}
				}
			}
			// Recorded on every idle stop so the same bottom position does not trigger twice.
			lastVisiblePosition = view.getLastVisiblePosition();
			break;
		}
	}

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onSessionStateChange(com.facebook.Session, com.facebook.SessionState, java.lang.Exception)
	 */
	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		
	}

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onManagerCallBack(com.brivivio.starfont.http.BaseManager.ApiActionType, boolean, java.lang.Object, java.lang.Exception)
	 */
	@Override
	protected void onManagerCallBack(ApiActionType type, boolean success, Object jsonModel, Exception e) {
		// The action type is ignored, so every successful result is treated as a likes model.
		if(success) {
			CgLog.e(getClass(), "onManagerCallBack "  + jsonModel.toString());
			onLikesLoaded(jsonModel);
		} else {
			showErrorDialog();
		}
	}
	
	
	/**
	 * Offers reload, exit and confirm choices, and the button handling lives in
	 * LikesMoreClickListener.
	 */
	private void showErrorDialog() {
		DefaultDialog dialog = new DefaultDialog(getContext(), R.style.Theme_Transparent);
		dialog.setOnClickListener(new LikesMoreClickListener(this));
		dialog.show();
		dialog.getTitle().setText(R.string.dialog_reload);
		dialog.getLeft().setText(R.string.dialog_exit);
		dialog.getRight().setText(R.string.dialog_confirm);
	}
	
}
