/*
 * Shows a paged story feed in a pull-to-refresh list, loads pages in the background and handles
 * like, comment, share and star taps. onCreateView wires the list, the adapter and a "like-event"
 * broadcast receiver, then loads the first page for a logged-in user. fetchFeeds runs a loader off
 * the main thread and posts its outcome through the fragment's Handler. updateView either replaces
 * or appends adapter items, depending on the isMore flag that onScrollStateChanged sets. Facebook
 * session callbacks resume an action that was left pending in pendingFbAction.
 */
package com.brivivio.starfont.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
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
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

import io.h4l.android.async.Async;
import io.h4l.android.async.Notifier;
import io.h4l.android.async.Notifiers;

import unnamed.StoryLikeReceiver;
import unnamed.FollowClickListener2;
import unnamed.FeedLoader;
import unnamed.FeedsOutcome;
import unnamed.PictureUpdateCallBack;
import unnamed.MediaCountCallBack;
import unnamed.LikesSyncTask;
import unnamed.RefreshOutcome;

/**
 * Serves as its own scroll, item-click and pull-to-refresh listener, and as the click listener for
 * buttons inside the adapter's rows.
 */
public class StorysFragment extends StoryFragment implements
        OnScrollListener, OnItemClickListener, OnRefreshListener<ListView> {

    /**
     * Wraps listView, which is taken from this widget through getRefreshableView, so both refer to
     * the same list.
     */
    private MyPullToRefreshListView pullListView;

    private ListView listView;
    private View progressBar;
    private View emptyView;
    private Button loadMoreButton;

    /**
     * True while a bottom-of-list page load is pending. updateView then appends instead of
     * replacing, and clears it once the load returns.
     */
    private boolean isMore;

    /**
     * Last index seen at scroll rest, or -1 before the first rest; it stops the same bottom
     * position from requesting the next page twice.
     */
    private int lastVisiblePosition = -1;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only receives broadcasts
     * while the view exists.
     */
    private BroadcastReceiver likeEventReceiver = new StoryLikeReceiver(this);

    /**
     * Action to resume after the Facebook session changes: LOGIN is set by onClick, and LIKE can
     * be set through setPendingFbAction.
     */
    private FBActionType pendingFbAction = FBActionType.NONE;


    private StarManager starManager;


    /**
     * Created with the fragment, so it posts to the thread that built the fragment; async outcomes
     * are delivered through it.
     */
    private Handler handler = new Handler();

    // Accessors used by the helper classes
    public static MyPullToRefreshListView getPullListView(StorysFragment fragment) {
        return fragment.pullListView;
    }

    public static View getProgressBar(StorysFragment fragment) {
        return fragment.progressBar;
    }

    public static View getEmptyView(StorysFragment fragment) {
        return fragment.emptyView;
    }

    public static void setPendingFbAction(StorysFragment fragment, FBActionType action) {
        fragment.pendingFbAction = action;
    }

    public static Handler getHandler(StorysFragment fragment) {
        return fragment.handler;
    }

    /**
     * A logged-in user gets the first page at once and, unless the "feeds_refresh" preference is
     * set, a simulated pull refresh as well; a logged-out user sees only the empty view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.starManager = new StarManager((BaseActivity) getActivity());
        // The receiver is registered on the context here, so onDestroyView must unregister it
        // before the view is dropped.
        getContext().registerReceiver(likeEventReceiver, new IntentFilter("like-event"));

        View view = inflater.inflate(R.layout.mystory_fragment, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        emptyView = view.findViewById(R.id.empty_view);
        loadMoreButton = (Button) view.findViewById(R.id.btn_loadmore);
        loadMoreButton.setOnClickListener(new FollowClickListener2(this));
        // Starts with no items; rows are filled later by updateView.
        mAdapter = new FeedStoryAdapter(getContext(), R.layout.follow_item, null);
        ((FeedStoryAdapter) mAdapter).setOnClickListener(this);
        pullListView = (MyPullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setShowIndicator(false);
        listView = pullListView.getRefreshableView();
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setAdapter(mAdapter);



        // MyInfo is reloaded here rather than cached, so the login state is read fresh each time
        // the view is created.
        if (MyInfo.load(getContext()).isLogin) {

            fetchFeeds(null);
            // A false preference, which includes an unset one, shows the progress bar and triggers
            // the refresh on top of the fetch above.
            if (!CgUtility.getPrefBooleanValue(getContext(), "feeds_refresh")) {
                mAdapter.getCount();
                progressBar.setVisibility(View.VISIBLE);
                startPullRefresh();
            }
        } else {
            pullListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Static wrappers like this let other classes reach private members and methods without
     * widening their access.
     */
    public static void startPullRefresh(StorysFragment fragment) {
        fragment.startPullRefresh();
    }

    // Simulates a released pull gesture so the list starts refreshing
    private void startPullRefresh() {
        CgLog.e(this.getClass(), "makeRefresh ");


        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (0, 0) with the list flagged as dragging in RELEASE_TO_REFRESH makes the
        // widget handle it as a finger release.
        MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);

        pullListView.setIsBeingDragged(true);
        pullListView.setIsState(State.RELEASE_TO_REFRESH);
        // Shows a 200-pixel pull that animates back over 500 ms, so the user sees the refresh
        // gesture.
        pullListView.smoothScrollToAndBack(-200, 500);
        pullListView.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a screen view each time the fragment starts.
        EasyTracker.getInstance(getContext()).send(MapBuilder.createAppView().build());
    }



    @Override
    public void onResume() {
        super.onResume();

        // Redraws the rows on return, since the receiver and outside screens may have changed bean
        // data while the fragment was paused.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(likeEventReceiver);
        super.onDestroyView();
    }


    public static void fetchFeeds(StorysFragment fragment, String token) {
        fragment.fetchFeeds(token);
    }

    private void fetchFeeds(String token) {
        // The notifier sends the FeedsOutcome result to the handler's thread, which lets it touch
        // views; a null token asks for the first page, and a cursor string asks for the next page.
        Notifier notifier = Notifiers.newThreadSpecificNotifier(handler);
        Async.doAsync(null, new FeedLoader(this, token), new FeedsOutcome(this), notifier);
    }

    public static void updateView(StorysFragment fragment, Object obj) {
        fragment.updateView(obj);
    }

    /**
     * A null result changes no items; if a page load was pending, the list is nudged 300 pixels
     * over 2000 ms instead. The flag and the progress bar are reset in every case.
     */
    private void updateView(Object obj) {
        if (obj != null) {
            CgLog.e(this.getClass(), "updateView is data ");
            OnlyFacebookFeeds feeds = (OnlyFacebookFeeds) obj;

            // The paging cursor is kept in the ListView tag and read in onScrollStateChanged. It
            // is overwritten by every page, so a page without a "next" cursor clears the tag.
            listView.setTag(feeds.paging.next);

            if (feeds.data != null) {
                if (feeds.data.size() > 0) {
                    // For a logged-in user, each bean in the page has its image and media details
                    // requested before the items reach the adapter.
                    for (OnlyFacebookFeedBean bean : feeds.data) {
                        if (MyInfo.load(getContext()).isLogin) {
                            setPostImage(bean);
                        }
                    }
                }
            }

            // A bottom-of-list load adds the page after the existing rows; a first load or refresh
            // replaces all rows.
            if (this.isMore) {
                mAdapter.addListToBottom(feeds.data);
            } else {
                mAdapter.setListItems(feeds.data);
            }

            CgLog.e(getClass(), "this.isMore : " + this.isMore);
            mAdapter.notifyDataSetChanged();

            isMore = false;
        }

        // This can only still be true when obj was null, because the branch above clears the flag
        // after handling data.
        if (isMore) {
            listView.smoothScrollBy(300, 2000);
        }
        isMore = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Image requests go to StarManager with callbacks holding the bean, so the bean is filled in
     * later by those callbacks.
     */
    private void setPostImage(OnlyFacebookFeedBean bean) {
        // A picture is fetched only when the bean has no height yet and has an object id; the
        // attachment query always runs.
        if (bean.pHeight == 0) {
            if(bean.object_id!=null) {
                starManager.getFeedImage(bean.object_id, new PictureUpdateCallBack(this, bean));
            }
        }
        starManager.getFeedImagesByAttachment(bean.id, new MediaCountCallBack(this,bean));
    }


    @Override
    public void onClick(View v) {
        // Any tap while logged out records LOGIN as pending and opens the login dialog;
        // onSessionStateChange later completes the login.
        if (!MyInfo.load(getContext()).isLogin) {
            pendingFbAction = FBActionType.LOGIN;
            ((BaseActivity) getContext()).showDialog(DialogType.LOGIN, v);
        } else {
            switch (v.getId()) {
                // Every branch reads the bean from the tapped view's tag, which the adapter is
                // expected to set to the row's bean.
                case R.id.btn_like:
                    mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
                    this.publishLike();
                    break;
                // The count button and the comment button both log their own analytics event and
                // open the same comments screen with the bean.
                case R.id.btn_comment_count:
                    mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
                    GoogleAnalyticsEvent.FeedCommentCount(getContext(), mSelectedBean.from.name);
                    Intent countIntent = new Intent(getContext(), CommentsActivity.class);
                    countIntent.putExtra("welmerix", mSelectedBean);
                    startActivity(countIntent);
                    break;
                case R.id.btn_comment:
                    mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
                    GoogleAnalyticsEvent.FeedComment(getContext(), mSelectedBean.from.name);
                    Intent intent = new Intent(getContext(), CommentsActivity.class);
                    intent.putExtra("welmerix", mSelectedBean);
                    startActivity(intent);
                    break;

                case R.id.btn_share:
                    mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
                    GoogleAnalyticsEvent.FeedShare(getContext(), mSelectedBean.from.name);
                    Intent intent2 = new Intent(getContext(), ShareActivity.class);
                    intent2.putExtra("welmerix", mSelectedBean);
                    startActivity(intent2);
                    break;

                case R.id.header_icon:
                    mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
                    GoogleAnalyticsEvent.StarThumbnail(getContext(), mSelectedBean.from.name);
                    Intent intent3 = new Intent(getContext(), StarStoryActivity.class);
                    // The star is looked up in the local database by the poster's id before its
                    // story screen opens.
                    intent3.putExtra("welmerix",
                            DBManager.getStarById(getActivity().getContentResolver(), mSelectedBean.from.id));
                    getContext().startActivity(intent3);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Row taps do nothing; all actions come through onClick on the row's buttons.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // State 0 is SCROLL_STATE_IDLE, so paging is checked only when scrolling stops. For
        // example, with 20 rows resting at index 19, the next page loads once; resting at 19 again
        // makes no new request.
        if (scrollState == 0) {
            if (view.getLastVisiblePosition() == view.getCount() - 1
                    && view.getLastVisiblePosition() != lastVisiblePosition) {
                // A null tag means the last page had no "next" cursor, so nothing more is
                // requested.
                if (view.getTag() != null) {
                    // isMore is set only when the network check passes and a request is sent.
                    if (CgUtility.checkNetworkStatus(getContext())) {
                        this.isMore = true;
                        fetchFeeds(String.valueOf(view.getTag()));
                    }
                }
            }
            // Recorded at every rest, whether or not a page was requested.
            lastVisiblePosition = view.getLastVisiblePosition();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * A pull runs LikesSyncTask in the background, and RefreshOutcome handles its result on the
     * handler's thread.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        GoogleAnalyticsEvent.StoryReload(getContext());
        Notifier notifier = Notifiers.newThreadSpecificNotifier(handler);
        Async.doAsync(null, new LikesSyncTask(this), new RefreshOutcome(this), notifier);
    }

    /**
     * Only opened states act: a token update after a publish reauthorization retries a pending
     * like, and any other opened state completes a pending login.
     */
    @Override
    protected void onSessionStateChange(final Session session, SessionState state, Exception exception) {
        if (state.isOpened()) {
            CgLog.e(getClass(), "state.isOpened() : " + state.isOpened() + " / " + state.toString() + " / " + state);
            // The reauthorization flag is cleared before publishLike runs, so this branch runs
            // once for each reauthorization.
            if (pendingPublishReauthorization && state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
                CgLog.e(getClass(), "state : " + state);
                pendingPublishReauthorization = false;
                switch (pendingFbAction) {
                    case LIKE:
                        publishLike();
                        break;
                    default:
                        break;
                }

            } else {
                switch (pendingFbAction) {
                    case LOGIN:
                        ((BaseActivity) getContext()).mLoginManager.fetchUserInfo();
                        // LOGIN is cleared after fetching user info, so a later session change
                        // does not fetch it again.
                        pendingFbAction = FBActionType.NONE;
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * TEMP_FEEDS loads the feed when follow rows exist; otherwise, or on failure, it moves to the
     * star screen. LOGIN_CANCLE hides the progress bar.
     */
    @Override
    protected void onManagerCallBack(ApiActionType actionType, boolean isSuccess, Object responseObject,
            Exception exception) {
        switch (actionType) {
            case TEMP_FEEDS:
                if (isSuccess) {
                    // At least one row in the follow table means the user follows someone, so the
                    // first feed page is fetched.
                    Cursor c = getContext().getContentResolver().query(FollowQuery.CONTENT_URI, null, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        fetchFeeds(null);
                    } else {
                        // A throwaway view with the star button's id is passed to the menu's click
                        // handler, which acts as if that button had been tapped.
                        View temp = new View(getContext());
                        temp.setId(R.id.button_star);
                        ((MainActivity) getActivity()).mMenu.onClick(temp);
                    }
                } else {
                    View temp = new View(getContext());
                    temp.setId(R.id.button_star);
                    ((MainActivity) getActivity()).mMenu.onClick(temp);
                }
                break;

            case LOGIN_CANCLE:
                // The check covers a callback that arrives before onCreateView has assigned the
                // progress bar.
                if(progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * This no-argument overload does nothing; pull refreshes arrive through
     * onRefresh(PullToRefreshBase).
     */
    @Override
    public void onRefresh() {
    }
}
