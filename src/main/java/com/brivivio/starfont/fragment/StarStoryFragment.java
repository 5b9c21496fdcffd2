/*
 * Shows one star's story screen: a header with cover, name, like count and follow toggle, then a
 * list of the star's own posts, plus a slide-in button offering the star's font. The star arrives
 * in the activity intent in onCreate, and onCreateView starts loading through getStar. Online,
 * each StarManager reply comes back through onManagerCallBack as a chain: STAR leads to
 * setHeaderView, STAR_PROFILE to showProfile and fetchFeeds, and FEEDS to showFeeds. Offline, the
 * same display methods are fed from the local content provider. Paging keeps the next-page URL in
 * the list view's tag, and the loadingMore flag decides whether showFeeds appends or replaces.
 */
package com.brivivio.starfont.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.activity.PurchaseActivity;
import com.brivivio.starfont.activity.ShareActivity;
import com.brivivio.starfont.adapter.StoryAdapter;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.OnlyFacebookFeeds;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.model.StarProfile;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.provider.MyTables.StarProfileQuery;
import com.brivivio.starfont.ui.OnScrollDetector;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyConstants;
import com.brivivio.starfont.util.MyInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedImageCallback4;
import unnamed.FeedUpdateReceiver;
import unnamed.FeedSaveTask;
import unnamed.FollowClickListener;
import unnamed.FontChangeReceiver;
import unnamed.RefreshCallback2;
import unnamed.StarStoryFeedsClickListener;
import unnamed.StoryScrollDetector;

public class StarStoryFragment extends StoryFragment implements
		View.OnTouchListener {

	/**
	 * The star whose story is shown, read from the intent in onCreate; later steps read it without
	 * a null check, so the activity has to supply it.
	 */
	private StarBean star;
	private ListView listView;
	private TextView nameView;
	private TextView likesView;
	private ImageButton followToggle;
	private Typeface typeface;
	private View loadingView;
	private Button purchaseButton;
	private PurchaseFontBean purchaseFont;
	private OnScrollDetector scrollDetector;

	/**
	 * Whether the purchase button is currently shown; it guards showPurchaseButton and
	 * hidePurchaseButton so that each animation runs only on a real change.
	 */
	private boolean buttonVisible = true;
	/**
	 * Y of the previous ACTION_MOVE during the current gesture, or -1 when no move has been seen
	 * since the last ACTION_UP.
	 */
	private float lastTouchY = -1;

	private StarManager starManager;
	/**
	 * Set when a bottom-of-list page request starts, so the next showFeeds appends instead of
	 * replacing; showFeeds clears it after a non-empty page.
	 */
	private boolean loadingMore;
	private StarProfile starProfile;
	private CgImageLoader imageLoader;
	/**
	 * Only read and written through the static isBusy and setBusy pass-throughs below.
	 */
	private boolean busy;
	/**
	 * Last visible list position when scrolling last came to rest; it stops a second request for
	 * the same page when the list settles at the bottom again without new rows.
	 */
	private int lastVisibleItem = -1;

	/**
	 * Static pass-throughs let other classes read and change this fragment's private fields and
	 * call its private methods without widening their visibility.
	 */
	public static void setTypeface(StarStoryFragment fragment, Typeface typeface) {
		fragment.typeface = typeface;
	}

	public static Typeface getTypeface(StarStoryFragment fragment) {
		return fragment.typeface;
	}

	public static View getLoadingView(StarStoryFragment fragment) {
		return fragment.loadingView;
	}

	public static StarBean getStarBean(StarStoryFragment fragment) {
		return fragment.star;
	}

	public static void setPurchaseFont(StarStoryFragment fragment, PurchaseFontBean purchaseFont) {
		fragment.purchaseFont = purchaseFont;
	}

	public static PurchaseFontBean getPurchaseFont(StarStoryFragment fragment) {
		return fragment.purchaseFont;
	}

	public static void setBusy(StarStoryFragment fragment, boolean busy) {
		fragment.busy = busy;
	}

	public static boolean isBusy(StarStoryFragment fragment) {
		return fragment.busy;
	}

	public static StarManager getStarManager(StarStoryFragment fragment) {
		return fragment.starManager;
	}

	public static ImageButton getFollowToggle(StarStoryFragment fragment) {
		return fragment.followToggle;
	}

	public static void updateFollowState(StarStoryFragment fragment) {
		fragment.updateFollowState();
	}

	public static void fetchFeeds(StarStoryFragment fragment, String feedId) {
		fragment.fetchFeeds(feedId);
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// The star comes from the hosting activity's intent under the "welmerix" key, and every
		// later step reads it, so the activity must always supply it.
		star = (StarBean) getActivity().getIntent().getSerializableExtra("welmerix");
		starManager = new StarManager((BaseActivity) getActivity());
		imageLoader = new CgImageLoader(getContext());
		imageLoader.clearCache();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		CgLog.e(getClass(), "onCreateView");
		// Both receivers are registered here and unregistered in onDestroyView, so each view
		// lifetime registers them once; Android throws IllegalArgumentException when unregistering
		// a receiver that is not registered, so the two calls must stay paired.
		getContext().registerReceiver(likeReceiver, new IntentFilter("like-event"));
		getContext().registerReceiver(purchaseReceiver, new IntentFilter("purchase-event"));
		
		View layout = inflater.inflate(R.layout.fragment_story, container, false);
		purchaseButton = (Button) layout.findViewById(R.id.purchase_btn);
		// On a first creation typeface may still be null here; onResume gives the adapter a real
		// font once a purchase-font record exists.
		mAdapter = new StoryAdapter(getContext(), R.layout.frame_story_circle, typeface);
		((StoryAdapter)mAdapter).setOnClickListener(this);
		loadingView = (ProgressBar) layout.findViewById(R.id.loading);
		listView = (ListView) layout.findViewById(R.id.listView);
		listView.setSelector(R.drawable.xml_base_btn);
		// The touch listener feeds finger movement to the scroll detector that hides and shows the
		// purchase button, and the scroll listener drives paging.
		listView.setOnTouchListener(this);
		listView.setOnScrollListener(this);
		getStar();
		return layout;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A purchase-font record for this star selects the typeface: the purchased font from its
		// linkUrl when the product flag is set in preferences, otherwise the bundled NanumGothic
		// file. The adapter is then redrawn with the chosen font.
		purchaseFont = DBManager.getPurchaseFontById(getContext().getContentResolver(), star.facebookId);
		if(purchaseFont != null) {
			buttonVisible = true;
			boolean isPurchased = CgUtility.getPrefBooleanValueByTrue(getContext(), purchaseFont.productId);
			if(isPurchased) {
				typeface = FontManager.getFont(getContext(), purchaseFont.linkUrl);	
			} else {
				typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
			}
			((StoryAdapter)mAdapter).setTypeface(typeface);
			mAdapter.notifyDataSetChanged();
		}
		// The purchase button is offered only when a font exists for the star but no purchase
		// record does. Only in that case is a scroll detector created, so onTouch has something to
		// drive.
		if (DBManager.getFont(getContext().getContentResolver(), String.valueOf(star.facebookId)) != null
				&& DBManager.getPurchaseFontById(getContext().getContentResolver(), star.facebookId) == null) {
			purchaseButton.setOnClickListener(this);
			purchaseButton.setText(getString(R.string.btn_download_1, star.name));
			purchaseButton.setVisibility(View.VISIBLE);
			scrollDetector = new StoryScrollDetector(this, getActivity());
		} else {
			purchaseButton.setVisibility(View.GONE);
		}
	}

	@Override
    public void onDestroyView() {
		getContext().unregisterReceiver(likeReceiver);
		getContext().unregisterReceiver(purchaseReceiver);
		super.onDestroyView();
	}

	/**
	 * Online, the star is requested from the server and the reply arrives as STAR. Offline, a
	 * cached profile is matched by either star id or Facebook id. If one is found, showProfile
	 * shows it and then loads posts from local storage. If none is found, the posts are loaded
	 * directly with no header.
	 */
	private void getStar() {
		if (CgUtility.checkNetworkStatus(getContext())) {
			starManager.getStar(star);
		} else {
			Cursor c = getContext().getContentResolver().query(StarProfileQuery.CONTENT_URI,
					null, "starId = ? or facebookId = ? ",
					new String[] { String.valueOf(star.id), star.facebookId }, null);
			if (c != null && c.moveToFirst()) {
				StarProfile profile = new StarProfile(c);
				profile.star = star;
				showProfile(profile);
			} else {
				fetchFeeds(star.facebookId);
			}
			if (c != null) {
				c.close();
			}
		}
	}
	
	/**
	 * Shows the follow toggle as followed when the star is in the local follow table.
	 */
	private void updateFollowState() {
		MyBean mInfo = MyInfo.load(getContext());
		if (mInfo.isLogin) {
			// Any follow row with this Facebook id counts as followed; the cursor is closed on
			// both branches.
			Cursor c = getContext().getContentResolver().query(FollowQuery.CONTENT_URI,
					FollowQuery.PROJECTION, "facebookId = ? ",
					new String[] { star.facebookId }, null);
			if (c != null && c.moveToFirst()) {
				followToggle.setBackgroundResource(R.drawable.main_btn_follow_selector);
			} else {
				followToggle
						.setBackgroundResource(R.drawable.main_btn_unfollow_selector);
			}
			if (c != null) {
				c.close();
			}
		} else {
			// Logged-out users always see the unfollowed state, whatever the local table holds.
			followToggle.setBackgroundResource(R.drawable.main_btn_unfollow_selector);
		}
	}

	/**
	 * The cover height is set to the intrinsic height of the default cover drawable, so the header
	 * size does not depend on the downloaded image. A non-FrameLayout parent would throw a
	 * ClassCastException here, which showProfile's catch absorbs.
	 */
	private void fitImageHeight(ImageView coverView, int coverHeight) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverView.getLayoutParams();
		params.height = getContext().getResources()
				.getDrawable(R.drawable.cover_default).getIntrinsicHeight();
		coverView.setLayoutParams(params);
	}

	private void showProfile(StarProfile profile) {
		try {
			// Any exception in this block stops the header setup partway through and is swallowed;
			// the feed step after the block still runs.
			View header = View.inflate(getContext(), R.layout.frame_story_header, null);
			ImageView coverView = (ImageView) header.findViewById(R.id.coverImage);
			ImageButton shareView = (ImageButton) header.findViewById(R.id.shareStar);
			nameView = (TextView) header.findViewById(R.id.starName);
			likesView = (TextView) header.findViewById(R.id.starfriends);
			followToggle = (ImageButton) header.findViewById(R.id.followToggle);
			followToggle.setTag(profile.star);
			updateFollowState();
			String coverImage = star.cover.source;
			int coverHeight = star.cover.offset_y;
			fitImageHeight(coverView, coverHeight);
			imageLoader.DisplayImage(coverImage, coverView);
			nameView.setText(getString(R.string.starstory_name, star.name));
			// The like count is converted to text, parsed as a double and then formatted. A value
			// that does not parse throws before addHeaderView, so no header is added.
			likesView.setText(getString(
					R.string.starstory_following,
					MyConstants.D_Format.format(Double.parseDouble(String
							.valueOf(profile.likes)))));
			// The header is added before showFeeds first calls setAdapter; older Android versions
			// only accept header views before an adapter is set.
			listView.addHeaderView(header);
			shareView.setOnClickListener(this);
			followToggle.setOnClickListener(new FollowClickListener(this));
		} catch (Exception e) {
			// ignore
		}
		// Only the offline path loads posts from here. Online, the STAR_PROFILE callback calls
		// fetchFeeds itself right after showProfile, so posts are not requested twice.
		if (!CgUtility.checkNetworkStatus(getContext())) {
			fetchFeeds(star.facebookId);
		}
	}

	private void setHeaderView(StarBean star) {
		try {
			// The font id from the server reply is copied onto the fragment's own star; the
			// purchase click later looks up the font by this id.
			if (star.font != null)
				this.star.fontId = star.font.id;
			// Logged-in users get the profile from Facebook and others get it from the server;
			// either reply arrives as STAR_PROFILE. An exception here is only printed, so no
			// profile or posts are requested.
			if (CgUtility.checkNetworkStatus(getContext())) {
				if (MyInfo.load(getContext()).isLogin)
					starManager.getStarEtcProfileToFacebook(star);
				else
					starManager.getStarEtcProfileToServer(star);
			} else {
				fetchFeeds(star.facebookId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the list with the star's own posts, or appends them when loading more.
	 */
	private void showFeeds(Object obj) {
		if (obj != null && obj instanceof OnlyFacebookFeeds) {
			OnlyFacebookFeeds feeds = (OnlyFacebookFeeds) obj;
			if (listView.getAdapter() == null) {
				listView.setAdapter(mAdapter);
			}
			// The tag holds the next-page URL only when it is a valid HTTP link; a null tag tells
			// onScrollStateChanged that no further page exists.
			if (feeds.paging.next != null
					&& CgUtility.isValidHTTP(feeds.paging.next)) {
				listView.setTag(feeds.paging.next);
			} else {
				listView.setTag(null);
			}
			List<OnlyFacebookFeedBean> nextFeeds = new ArrayList<OnlyFacebookFeedBean>();
			if (feeds.data != null && feeds.data.size() > 0) {
				for (OnlyFacebookFeedBean bean : feeds.data) {
					if (starProfile != null)
						bean.starName = starProfile.name;
					// For logged-in users, every post that is not a link or video and has an
					// object_id gets a separate image request, and FeedImageCallback4 receives
					// that bean.
					if (MyInfo.load(getContext()).isLogin && !bean.type.equals("link") && !bean.type.equals("video") && bean.object_id != null) {
						starManager.getFeedImage(bean.object_id, new FeedImageCallback4(this, bean));
					}
					// Only posts written by the star themself, with at least one of message,
					// description, caption or picture, are kept.
					if (bean.from.id.equals(star.facebookId)
							&& (bean.message != null || bean.description != null
									|| bean.caption != null || bean.picture != null)) {
						CgLog.e(getClass(), "feeds.add(bean) ++++++++++ : " + bean.toString());						
						nextFeeds.add(bean);
					}
				}
				// When the page has no data, none of this block runs: the list is left as it was
				// and only the loading view is hidden below.
				if (loadingMore) {
					mAdapter.addListToBottom(nextFeeds);
				} else {
					mAdapter.setListItems(nextFeeds);	
					// A fresh first page brings the purchase button back if scrolling had hidden
					// it.
					if(buttonVisible == false) {
						showPurchaseButton(View.VISIBLE);
					}
				}
				mAdapter.notifyDataSetChanged();
				if (loadingMore) {
					// After an append, the list scrolls 300 pixels over 2000 ms so the new rows
					// come into view.
					listView.smoothScrollBy(300, 2000);
				}
				loadingMore = false;
				// Saving the kept posts runs on a separate thread so the UI thread does not wait
				// for it.
				Thread followThread = new Thread(new FeedSaveTask(this, nextFeeds));
				followThread.start();
			}
		} else {
			mAdapter.notifyDataSetChanged();
		}
		// The loading indicator is hidden on every path, including a non-feed object and an empty
		// page.
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	private void fetchFeeds(String feedId) {
		// Online, posts come from Facebook when logged in and from the server otherwise, and the
		// reply arrives as FEEDS. Offline, the locally stored stories go straight to showFeeds.
		if (CgUtility.checkNetworkStatus(getContext())) {
			if (MyInfo.load(getContext()).isLogin)
				starManager.getStarFeedToFacebook(feedId);
			else
				starManager.getStarFeedToServer(feedId);
		} else {
			showFeeds(DBManager.getStorysById(getContext().getContentResolver(),
					feedId));
		}
	}

	@Override
	public void onClick(View v) {
		// The purchase button is handled before the login check, so it works for logged-out users.
		// It hands PurchaseActivity the font looked up by star.fontId, which setHeaderView fills
		// in.
		if (v.getId() == R.id.purchase_btn) {
			if(CgUtility.checkNetworkStatus(getContext())) {
				GoogleAnalyticsEvent.StarFontBanner(getContext(), star.name);
				Intent intent = new Intent(getContext(), PurchaseActivity.class);
				intent.putExtra("welmerix",
						DBManager.getFont(getContext().getContentResolver(), String.valueOf(star.fontId)));
				startActivity(intent);				
			} else {
				CgToaster.show(getContext(), R.string.no_network);
			}
			return;
		}
		// Every other click needs a login. A logged-out user with network gets the login dialog,
		// and onSessionStateChange finishes the pending LOGIN action.
		MyBean mInfo = MyInfo.load(getContext());
		if (mInfo.isLogin) {
			if(CgUtility.checkNetworkStatus(getContext())) {
				switch (v.getId()) {
				case R.id.shareStar:
					// google analytics
					GoogleAnalyticsEvent.StarShare(getContext());
					// Start ShareActivity
					Intent intent = new Intent(getContext(), ShareActivity.class);
					intent.putExtra("welmerix", starProfile);
					startActivity(intent);
					break;
		
				case R.id.like:
					// The tapped post is kept in the inherited selection so publishLike, and any
					// retry after reauthorization, knows which post to like.
					mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
					publishLike();
					break;
		
				case R.id.commentsCount:
				case R.id.comment:
					// 1. Comments Activity 호출
		
					Intent i = new Intent(getContext(), CommentsActivity.class);
					i.putExtra("welmerix", (OnlyFacebookFeedBean) v.getTag());
					startActivity(i);
					break;
		
				case R.id.share:
					Intent ii = new Intent(getContext(), ShareActivity.class);
					ii.putExtra("welmerix", (OnlyFacebookFeedBean) v.getTag());
					startActivity(ii);
					break;
				}
			} else {
				CgToaster.show(getContext(), R.string.no_network);
			}
		} else {
			if(CgUtility.checkNetworkStatus(getContext())) {
				mFBActionType = FBActionType.LOGIN;
				((BaseActivity) getContext()).showDialog(DialogType.LOGIN, v);
			} else {
				CgToaster.show(getContext(), R.string.no_network);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CgLog.d(getClass(), "position : " + position);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Compares consecutive ACTION_MOVE positions. For example, a last Y of 500 and a current Y
		// of 470 give diffY -30, so the flag is true because the finger moved up. Returning false
		// leaves normal list scrolling intact.
		boolean isUpDownEventOnly = false;
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float currentY = event.getY();
			if (lastTouchY == -1) {
				lastTouchY = event.getY();
			} else {
				int diffY = (int) (currentY - lastTouchY);
				isUpDownEventOnly = diffY >= 0 ? false : true;
				if(scrollDetector != null) {
					scrollDetector.tracking(isUpDownEventOnly, diffY);	
				}
				lastTouchY = currentY;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			lastTouchY = -1;
		}
		return false;
	}

	public static void showPurchaseButton(StarStoryFragment fragment, int visibility) {
		fragment.showPurchaseButton(visibility);
	}
	
	/**
	 * The visibility argument is not read: the button is made visible and slid in only when it was
	 * hidden, and repeated calls do nothing.
	 */
	private synchronized void showPurchaseButton(int visibility) {
		if(buttonVisible == false) {
			buttonVisible = true;
			purchaseButton.setVisibility(View.VISIBLE);
			purchaseButton.startAnimation(createShowAnimation());
		}
	}

	public static void hidePurchaseButton(StarStoryFragment fragment, int visibility) {
		fragment.hidePurchaseButton(visibility);
	}
	
	/**
	 * INVISIBLE rather than GONE keeps the button's layout space; the slide-out animation still
	 * plays after the visibility change.
	 */
	private synchronized void hidePurchaseButton(int visibility) {
		if(buttonVisible) {
			buttonVisible = false;
			purchaseButton.startAnimation(createHideAnimation());
			purchaseButton.setVisibility(View.INVISIBLE);
		}
	}
	
	private Animation createShowAnimation(){
		 // Slides the button up from one full height of itself below its place to its place in 240
		 // ms, speeding up as it goes.
		 Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
				 TranslateAnimation.RELATIVE_TO_SELF, 1.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
		 animation.setDuration(240);
		 animation.setInterpolator(new AccelerateInterpolator());
		 return animation;
	 }

	 private Animation createHideAnimation(){
		 // The reverse slide: from its place down by one full height of itself in 240 ms.
		 Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
				 TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 1.0F);
		 animation.setDuration(240);
		 animation.setInterpolator(new AccelerateInterpolator());
		 return animation;
	 }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging is checked only when scrolling comes to rest, not during touch scrolling or a
		// fling. For example, with 21 rows (header plus 20 posts), resting at position 20 sends a
		// request. If the list rests at 20 again before new rows arrive, lastVisibleItem is
		// already 20, so no second request is sent.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING && 
				scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			if (view.getLastVisiblePosition() == view.getCount() - 1 &&
					view.getLastVisiblePosition() != lastVisibleItem) {
				//It is scrolled all the way down here
				if (view.getTag() != null) {
					loadingMore = true;
					if(loadingView != null)
						loadingView.setVisibility(View.VISIBLE);
					starManager.isMoreFeeds(String.valueOf(view.getTag()));
				} else if(!MyInfo.load(getContext()).isLogin){
					CgToaster.show(getContext(), R.string.star_feed_loginmore);
				}
			}
			lastVisibleItem = view.getLastVisiblePosition();
		}
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
		// A token update after a pending publish reauthorization retries the like. Any other
		// opened state completes a pending login by fetching the user info and clearing the
		// action.
		if (state.isOpened()) {
			if (pendingPublishReauthorization && 
					state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
				pendingPublishReauthorization = false;
				switch (mFBActionType) {
				case LIKE:
					publishLike();
					break;
				}
			} else {
				switch (mFBActionType) {
				case LOGIN:
					((BaseActivity) getContext()).mLoginManager.fetchUserInfo();
					mFBActionType = FBActionType.NONE;
					break;
				}
			}
		}
	}
	
	@Override
	protected void onManagerCallBack(ApiActionType type, boolean result, Object obj, Exception e) {
		CgLog.e(getClass(), "onManagerCallBack : " + type);
		// A failed STAR or STAR_PROFILE reply still falls back to fetchFeeds, so posts appear
		// without a header. A failed FEEDS reply offers a retry dialog instead.
		switch (type) {
		case LOGIN_CANCLE:
			if(loadingView != null) loadingView.setVisibility(View.GONE);			
			followToggle.setEnabled(true);
			break;

		case LOGIN:
			// After a login, the list of followed stars is reloaded and RefreshCallback2 receives
			// the result.
			new StarManager((BaseActivity) getActivity()).getFollowingsStars(new RefreshCallback2(this));
			break;

		case STAR:
			if(result == true)
				setHeaderView((StarBean) obj);
			else
				fetchFeeds(star.facebookId);
			break;

		case STAR_FOLLOW:
			if(loadingView != null) loadingView.setVisibility(View.GONE);			
			if(result == true) {
				// A successful follow adds a local follow row, so updateFollowState and the
				// offline paths agree. The "follow-event" broadcast lets other receivers refresh.
				// The toggle is re-enabled in both outcomes.
				StarBean starBean = (StarBean) obj;
				ContentValues cv = new ContentValues();
				cv.put("name", starBean.name);
				cv.put("facebookId", starBean.facebookId);
				getContext().getContentResolver().insert(
						FollowQuery.CONTENT_URI, cv);
				starBean.isLike = true;
				followToggle
						.setBackgroundResource(R.drawable.main_btn_follow_selector);

				// refresh broadcast
				Intent intent = new Intent("follow-event");
				getContext().sendBroadcast(intent);
			} else {
				CgToaster.show(getContext(), R.string.follow_fail_dialog_title);
			}
			followToggle.setEnabled(true);
			break;

		case STAR_UNFOLLOW:
			if(loadingView != null) loadingView.setVisibility(View.GONE);			
			if(result == true) {
				StarBean starBean = (StarBean) obj;
				// Mirror of STAR_FOLLOW: removes every follow row with this Facebook id.
				getContext().getContentResolver()
						.delete(FollowQuery.CONTENT_URI,
								"facebookId = ? ",
								new String[] { starBean.facebookId });
				starBean.isLike = false;

				followToggle
						.setBackgroundResource(R.drawable.main_btn_unfollow_selector);

				// refresh broadcast
				Intent intent = new Intent("follow-event");
				getContext().sendBroadcast(intent);
			} else {
				CgToaster.show(getContext(), R.string.follow_fail_dialog_title);
			}
			followToggle.setEnabled(true);
			break;

		case STAR_PROFILE:
			if(result == true) {
				starProfile = (StarProfile) obj;
				starProfile.star = star;
				// The profile is stored locally so that an offline getStar can find it by star id
				// or Facebook id.
				DBManager.putStarProfile(getContext().getContentResolver(), starProfile);
				showProfile(starProfile);
				fetchFeeds(star.facebookId);				
			} else {
				fetchFeeds(star.facebookId);				
			}
			break;
			
		case FEEDS:
			if(result == true) {
				showFeeds(obj);
			} else {
				showRetryDialog(type);
			}
			break;
			
		}
	}
	
	@Override
	public void onRefresh() {
	}

	private void showRetryDialog(final ApiActionType type) {
		DefaultDialog dialog = new DefaultDialog(getContext(), R.style.Theme_dialog);
		// The click listener is given the failed action type; the texts are set after show() is
		// called.
		dialog.setOnClickListener(new StarStoryFeedsClickListener(this, type));
		dialog.show();
		dialog.getTitle().setText(R.string.star_retry);
		dialog.getLeft().setText(R.string.exit);
		dialog.getRight().setText(R.string.retry);
	}

	/**
	 * Both receivers are created once per fragment instance, so the same objects are registered
	 * and unregistered across view recreations.
	 */
	private BroadcastReceiver likeReceiver = new FeedUpdateReceiver(this);
	
	private BroadcastReceiver purchaseReceiver = new FontChangeReceiver(this);

}
