/*
 * Shows one star's story screen: a header with cover image, name, like count and follow button, a
 * list of the star's feed posts, and a font purchase banner that slides in and out while the list
 * is dragged. onCreate reads the star from the activity intent, and onCreateView starts the load
 * chain through getStar. Online, each StarManager reply arrives in onManagerCallBack, which moves
 * from STAR to STAR_PROFILE to FEEDS and ends in showFeeds. Offline, the cached profile and stored
 * stories are read from the content provider instead. The public static accessors let helper
 * listeners, receivers and callbacks built with this fragment read and change its private state.
 */
package com.brivivio.starfont.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionState;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.activity.PurchaseActivity;
import com.brivivio.starfont.activity.ShareActivity;
import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.ImageBean;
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

import unnamed.LikeUpdateReceiver;
import unnamed.FontLoadReceiver;
import unnamed.ScrollVisibilityDetector;
import unnamed.FollowButtonClickListener;
import unnamed.FeedImagesCallBack;
import unnamed.FeedsSaveTask;
import unnamed.StarStoryRefreshCallBack;
import unnamed.FeedsMoreClickListener;

public class StarStoryFragment2 extends StoryFragment implements View.OnTouchListener {

  /**
   * Both receivers are built with this fragment. They are registered in onCreateView and
   * unregistered in onDestroyView, so they live only as long as the view.
   */
  private BroadcastReceiver likeReceiver = new LikeUpdateReceiver(this);
  private BroadcastReceiver purchaseReceiver = new FontLoadReceiver(this);

  private View loadingView;
  private ListView listView;
  private Button purchaseButton;
  /**
   * Starts true. showPurchaseButton acts only while it is false and hidePurchaseButton only while
   * it is true, so each animation runs only on a real change of state.
   */
  private boolean purchaseButtonVisible = true;

  private TextView nameView;
  private TextView likesView;
  private ImageButton followButton;

  /**
   * Set true in onScrollStateChanged when a next page is requested. showFeeds then appends the
   * page instead of replacing the list, and clears the flag after a non-empty page.
   */
  private boolean loadingMore;
  /**
   * Last position seen when scrolling stopped. Starting at -1 lets the first check at the list's
   * end fire, and later checks at the same position do not request the page again.
   */
  private int lastVisiblePosition = -1;

  /**
   * Assigned only in the STAR_PROFILE callback. The offline path in getStar passes a local profile
   * to showStarHeader without setting this field.
   */
  private StarProfile starProfile;
  private StarBean star;

  /**
   * Handed to the adapter in onCreateView, and replaced in onResume when a purchase record exists
   * for this star.
   */
  private Typeface typeface;
  private CgImageLoader imageLoader;

  private StarManager starManager;

  private boolean purchasing;
  private PurchaseFontBean purchaseFont;

  private SwipeRefreshLayout swipeRefresh;

  /**
   * Created only in onResume when the banner is shown; onTouch skips tracking while it is null.
   */
  private OnScrollDetector scrollDetector;

  /**
   * The static accessors and setters below expose private fields to classes outside the fragment
   * that hold a reference to it.
   */
  public static void setTypefaceFor(StarStoryFragment2 instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static Typeface typefaceOf(StarStoryFragment2 instance) {
    return instance.typeface;
  }

  public static ListView listViewOf(StarStoryFragment2 instance) {
    return instance.listView;
  }

  public static View loadingViewOf(StarStoryFragment2 instance) {
    return instance.loadingView;
  }

  public static StarBean starOf(StarStoryFragment2 instance) {
    return instance.star;
  }

  public static boolean isLoadingMore(StarStoryFragment2 instance) {
    return instance.loadingMore;
  }

  public static void setPurchaseFontFor(StarStoryFragment2 instance, PurchaseFontBean purchaseFont) {
    instance.purchaseFont = purchaseFont;
  }

  public static PurchaseFontBean purchaseFontOf(StarStoryFragment2 instance) {
    return instance.purchaseFont;
  }

  public static void setPurchasingFor(StarStoryFragment2 instance, boolean purchasing) {
    instance.purchasing = purchasing;
  }

  public static boolean isPurchasing(StarStoryFragment2 instance) {
    return instance.purchasing;
  }

  public static StarManager starManagerOf(StarStoryFragment2 instance) {
    return instance.starManager;
  }

  public static ImageButton followButtonOf(StarStoryFragment2 instance) {
    return instance.followButton;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every later method dereferences star, so the launching intent must carry a StarBean under
    // the "welmerix" extra.
    star = (StarBean) getActivity().getIntent().getSerializableExtra("welmerix");
    starManager = new StarManager((BaseActivity) getActivity());
    imageLoader = new CgImageLoader(getContext());
    // The image cache is cleared each time the fragment is created.
    imageLoader.clearCache();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    CgLog.e(getClass(), "onCreateView");
    // Paired with the unregister calls in onDestroyView; registering twice without destroying the
    // view would leave duplicate registrations.
    getContext().registerReceiver(likeReceiver, new IntentFilter("like-event"));
    getContext().registerReceiver(purchaseReceiver, new IntentFilter("purchase-event"));
    View view = inflater.inflate(R.layout.fragment_star_story2, container, false);
    // The adapter gets the typeface as it stands now; onResume may later swap it through
    // setTypeface.
    mAdapter = new StoryAdapter2(getContext(), R.layout.list_star_feed_item, typeface);
    ((StoryAdapter2) mAdapter).setOnClickListener(this);

    // The refresh layout is used only as a progress spinner. Its pull gesture is disabled and
    // onRefresh only logs.
    swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pull_to_refresh);
    // PTR Step 1: Set the colors of the progress animation
    swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    // PTR Step 2: disable SwipeRefreshLayout
    swipeRefresh.setEnabled(false);

    listView = (ListView) view.findViewById(R.id.listView);
    listView.setSelector(R.color.transparent);
    // Touch events drive the banner's show and hide through the scroll detector. Scroll state
    // drives paging.
    listView.setOnTouchListener(this);
    listView.setOnScrollListener(this);
    loadingView = (ProgressBar) view.findViewById(R.id.loading);
    purchaseButton = (Button) view.findViewById(R.id.fontBanner);

    // PTR Step 3: show swipeRefreshLayout at start time
    swipeRefresh.setRefreshing(true);

    // Starts the load chain. The header and the feeds arrive later, through callbacks or through
    // the offline branch.
    getStar();

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Looks up a purchase record by the star's facebookId. When one exists, the purchased font
    // file is used if the preference keyed by its productId is true; otherwise the bundled
    // NanumGothic.ttf is used.
    purchaseFont =
        DBManager.getPurchaseFontById(getContext().getContentResolver(), star.facebookId);
    if (purchaseFont != null) {
      purchaseButtonVisible = true;
      if (CgUtility.getPrefBooleanValueByTrue(getContext(), purchaseFont.productId)) {
        typeface = FontManager.getFont(getContext(), purchaseFont.linkUrl);
      } else {
        typeface = FontManager.getFont(getContext(), "NanumGothic.ttf");
      }
      ((StoryAdapter2) mAdapter).setTypeface(typeface);
      mAdapter.notifyDataSetChanged();
    }

    // The banner appears only when a font is stored for this star but no purchase record exists.
    // Only in that case are the click listener and the scroll detector set up.
    if (DBManager.getFont(getContext().getContentResolver(), String.valueOf(star.facebookId)) != null
        && DBManager.getPurchaseFontById(getContext().getContentResolver(), star.facebookId) == null) {
      purchaseButton.setOnClickListener(this);
      purchaseButton.setText(getString(R.string.str_fontBanner_text5, star.name));
      purchaseButton.setVisibility(View.VISIBLE);
      scrollDetector = new ScrollVisibilityDetector(this, getActivity());
    } else {
      purchaseButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    // Unregistered before super so the context is still usable.
    getContext().unregisterReceiver(likeReceiver);
    getContext().unregisterReceiver(purchaseReceiver);
    super.onDestroyView();
  }

  private void getStar() {
    // Online, the result arrives as the STAR callback. Offline, a cached profile matching either
    // the star id or the facebookId builds the header, which also loads stored feeds; with no
    // cached profile, feeds are loaded directly.
    if (CgUtility.checkNetworkStatus(getContext())) {
      starManager.getStar(star);
    } else {
      Cursor cursor = getContext().getContentResolver().query(StarProfileQuery.CONTENT_URI, null,
          "starId = ? or facebookId = ? ", new String[] {String.valueOf(star.id), star.facebookId},
          null);
      if (cursor != null && cursor.moveToFirst()) {
        StarProfile tempProfile = new StarProfile(cursor);
        tempProfile.star = star;
        showStarHeader(tempProfile);
      } else {
        loadFeeds(star.facebookId);
      }

      // The cursor is closed after either branch, and also when moveToFirst found no row.
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public static void updateFollowState(StarStoryFragment2 instance) {
    instance.updateFollowButton();
  }

  /**
   * The follow icon is "on" only when the user is logged in and the follow table has a row for
   * this star's facebookId. A null cursor, an empty result or a logged-out user all give "off".
   */
  private void updateFollowButton() {
    if (MyInfo.load(getContext()).isLogin) {
      Cursor c =
          getContext().getContentResolver().query(FollowQuery.CONTENT_URI, FollowQuery.PROJECTION,
              "facebookId = ? ", new String[] {star.facebookId}, null);
      if (c != null) {
        if (c.moveToFirst()) {
          followButton.setBackgroundResource(R.drawable.follow_on_btn);
        } else {
          followButton.setBackgroundResource(R.drawable.follow_off_btn);
        }
        c.close();
      } else {
        followButton.setBackgroundResource(R.drawable.follow_off_btn);
      }
    } else {
      followButton.setBackgroundResource(R.drawable.follow_off_btn);
    }
  }

  /**
   * The height is always the default cover drawable's intrinsic height, whatever image loads
   * later. The cast needs FrameLayout params; a failure there is caught by showStarHeader's try
   * block.
   */
  private void setHeaderImageHeight(ImageView image, int offset_y) {
    android.widget.FrameLayout.LayoutParams vg1 =
        (android.widget.FrameLayout.LayoutParams) image.getLayoutParams();
    vg1.height = getContext().getResources().getDrawable(R.drawable.default_cover).getIntrinsicHeight();
    image.setLayoutParams(vg1);
  }

  /**
   * Any exception while building the header is printed and swallowed. The list then has no header,
   * but the offline feed load below still runs.
   */
  private void showStarHeader(StarProfile starProfile) {
    try {
      LayoutInflater layoutInflater = LayoutInflater.from(getContext());
      View headerView = layoutInflater.inflate(R.layout.list_star_feed_header, null);
      final ImageView coverImage = ((ImageView) headerView.findViewById(R.id.coverImage));
      ImageButton shareButton = ((ImageButton) headerView.findViewById(R.id.shareButton2));
      nameView = ((TextView) headerView.findViewById(R.id.name));
      likesView = ((TextView) headerView.findViewById(R.id.stars));
      followButton = ((ImageButton) headerView.findViewById(R.id.followButton));
      followButton.setTag(starProfile.star);
      updateFollowButton();

      // Cover and name come from the star field, while the like count comes from the profile
      // argument.
      String url = star.cover.source;
      setHeaderImageHeight(coverImage, star.cover.offset_y);
      imageLoader.DisplayImage(url, coverImage);

      nameView.setText(getString(R.string.str_view_star_1, star.name));
      // Likes are turned into a string, parsed as a double and formatted with D_Format. A
      // non-numeric value throws and is caught below.
      likesView.setText(getString(R.string.str_view_star_2,
          MyConstants.D_Format.format(Double.parseDouble(String.valueOf(starProfile.likes)))));


      // Online, STAR_PROFILE calls this before loadFeeds, so the header is added before showFeeds
      // attaches the adapter.
      listView.addHeaderView(headerView);
      shareButton.setOnClickListener(this);
      followButton.setOnClickListener(new FollowButtonClickListener(this));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Only offline does this method load feeds itself; online, the STAR_PROFILE callback loads
    // them.
    if (!CgUtility.checkNetworkStatus(getContext())) {
      loadFeeds(star.facebookId);
    }
  }

  /**
   * Copies the server's font id into the displayed star; onClick later uses it to find the font to
   * purchase. Online, the profile request goes to Facebook for logged-in users and to the server
   * otherwise, and answers as STAR_PROFILE.
   */
  private void setHeaderView(StarBean star) {
    try {
      if (star.font != null) {
        this.star.fontId = star.font.id;
      }

      if (CgUtility.checkNetworkStatus(getContext())) {
        if (MyInfo.load(getContext()).isLogin) {
          starManager.getStarEtcProfileToFacebook(star);
        } else {
          starManager.getStarEtcProfileToServer(star);
        }
      } else {
        loadFeeds(star.facebookId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null result or any other type only refreshes the list. The adapter is attached lazily on the
   * first real result.
   */
  private void showFeeds(Object result) {
    if (result != null && result instanceof OnlyFacebookFeeds) {
      OnlyFacebookFeeds feeds = (OnlyFacebookFeeds) result;
      if (listView.getAdapter() == null) {
        listView.setAdapter(mAdapter);
      }

      // The list view's tag holds the next page URL. onScrollStateChanged reads it, and a null tag
      // means there are no more pages.
      if (feeds.paging.next != null && CgUtility.isValidHTTP(feeds.paging.next)) {
        listView.setTag(feeds.paging.next);
      } else {
        listView.setTag(null);
      }

      List<OnlyFacebookFeedBean> items = new ArrayList<OnlyFacebookFeedBean>();
      // When data is null or empty, the displayed list is left unchanged.
      if (feeds.data != null && feeds.data.size() > 0) {
        RequestBatch batch = new RequestBatch();
        for (OnlyFacebookFeedBean feed : feeds.data) {
          if (starProfile != null) {
            feed.starName = starProfile.name;
          }

          // Logged in: for posts that are neither link nor video and have an object_id, up to 9
          // cached images are used; otherwise an image request is queued in the batch. Logged out:
          // a single image built from the post's picture is added.
          if (MyInfo.load(getContext()).isLogin) {
            if (!feed.type.equals("link") && !feed.type.equals("video")) {
              if (feed.object_id != null) {
                List<ImageBean> relatedImages =
                    DBManager.getImagesAtLimit(getContext().getContentResolver(), feed.id, 9);
                if (relatedImages != null) {
                  feed.images = relatedImages;
                  mAdapter.notifyDataSetChanged();
                } else {
                  batch.add(starManager.getFeedImagesRequestByAttachment(feed.id,
                      new FeedImagesCallBack(this, feed)));
                }
              }
            }
          } else {
            if (!feed.type.equals("link") && !feed.type.equals("video")) {
              if (feed.object_id != null) {
                ImageBean bean = new ImageBean();
                bean.object_id = feed.object_id;
                bean.page_story_id = feed.id;
                bean.source = feed.picture;
                feed.images.add(bean);
                mAdapter.notifyDataSetChanged();
              }
            }
          }

          // Keeps only posts written by the star itself that carry at least one of message,
          // description, caption or picture. Posts dropped here have already had their images
          // handled above.
          if (feed.from.id.equals(star.facebookId)
              && (feed.message != null || feed.description != null || feed.caption != null || feed.picture != null)) {
            CgLog.e(getClass(), "feeds.add(bean) ++++++++++ : " + feed.toString());
            items.add(feed);
          }
        }

        // The batch runs only online and only when at least one request was queued.
        if (CgUtility.checkNetworkStatus(getContext()) && batch.size() > 0) {
          batch.executeAsync();
        }

        // A next page is appended and the list scrolls 300 pixels over 2000 ms. A first load
        // replaces the list and slides the banner back in if it was hidden.
        if (loadingMore) {
          mAdapter.addListToBottom(items);
        } else {
          mAdapter.setListItems(items);
          if (!purchaseButtonVisible) {
            showPurchaseButton(0);
          }
        }
        mAdapter.notifyDataSetChanged();
        if (loadingMore) {
          listView.smoothScrollBy(300, 2000);
        }
        loadingMore = false;
        // The filtered items are saved on a new background thread so offline loads can read them
        // later.
        Runnable run = new FeedsSaveTask(this, items);
        new Thread(run).start();
      }

    } else {
      mAdapter.notifyDataSetChanged();
    }

    // Runs for every result, including null, so the spinners always stop.
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }

    swipeRefresh.setRefreshing(false);
  }

  public static void loadFeedsFor(StarStoryFragment2 instance, String id) {
    instance.loadFeeds(id);
  }

  /**
   * Online, logged-in users read the feed from Facebook and others from the server; either way the
   * reply arrives as FEEDS. Offline, stored stories are passed to showFeeds at once.
   */
  private void loadFeeds(String id) {
    if (CgUtility.checkNetworkStatus(getContext())) {
      CgLog.e(getClass(), "getFeed .isLogin : " + MyInfo.load(getContext()).isLogin);
      if (MyInfo.load(getContext()).isLogin) {
        starManager.getStarFeedToFacebook(id);
      } else {
        starManager.getStarFeedToServer(id);
      }
    } else { // 오프라인
      OnlyFacebookFeeds feeds =
          DBManager.getStorysById(getContext().getContentResolver(), id);
      showFeeds(feeds);
    }
  }

  @Override
  public void onClick(View v) {
    // The banner needs a network connection. It passes the font found by star.fontId, which
    // setHeaderView filled in, to PurchaseActivity.
    if (v.getId() == R.id.fontBanner) {
      if (CgUtility.checkNetworkStatus(getContext())) {
        GoogleAnalyticsEvent.StarFontBanner(getContext(), star.name);
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        intent.putExtra("welmerix", DBManager.getFont(getContext().getContentResolver(),
            String.valueOf(star.fontId)));
        startActivity(intent);
      } else {
        CgToaster.show(getContext(), R.string.error_network_msg);
      }
    } else if (MyInfo.load(getContext()).isLogin) {
      if (CgUtility.checkNetworkStatus(getContext())) {
        switch (v.getId()) {
          case R.id.likeButton:
          case R.id.like_layout:
            // publishLike works on mSelectedBean, so the tag must be stored first.
            mSelectedBean = (OnlyFacebookFeedBean) v.getTag();
            publishLike();
            break;
          case R.id.commentsButton:
          case R.id.comments:
          case R.id.comment_layout:
            Intent intent = new Intent(getContext(), CommentsActivity.class);
            intent.putExtra("welmerix", (OnlyFacebookFeedBean) v.getTag());
            startActivity(intent);
            break;
          case R.id.shareButton:
          case R.id.share_layout:
            Intent intent2 = new Intent(getContext(), ShareActivity.class);
            intent2.putExtra("welmerix", (OnlyFacebookFeedBean) v.getTag());
            startActivity(intent2);
            break;
          case R.id.share_bt:
          case R.id.shareButton2:
            GoogleAnalyticsEvent.StarShare(getContext());
            // the star's profile is shared, not a single feed
            Intent intent3 = new Intent(getContext(), ShareActivity.class);
            intent3.putExtra("welmerix", starProfile);
            startActivity(intent3);
            break;
          default:
            break;
        }
      } else {
        CgToaster.show(getContext(), R.string.error_network_msg);
      }
    } else {
      // A logged-out user who is online gets the login dialog. mFBActionType is set to LOGIN so
      // onSessionStateChange fetches user info once the session opens.
      if (CgUtility.checkNetworkStatus(getContext())) {
        mFBActionType = FBActionType.LOGIN;
        ((BaseActivity) getContext()).showDialog(DialogType.LOGIN, v);
      } else {
        CgToaster.show(getContext(), R.string.error_network_msg);
      }
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CgLog.d(getClass(), "position : " + position);
  }

  /**
   * -1 means there is no earlier move sample; ACTION_UP resets it so each drag starts fresh.
   */
  private float lastTouchY = -1;

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
      float y = motionEvent.getY();
      if (lastTouchY == -1) {
        lastTouchY = motionEvent.getY();
      } else {
        // A negative delta means the finger moved up. For example, going from y=500 to y=480 gives
        // delta -20, so show is true. The method returns false, so the list still scrolls
        // normally.
        int delta = (int) (y - lastTouchY);
        boolean show = delta < 0 ? true : false;
        if (scrollDetector != null) {
          scrollDetector.tracking(show, delta);
        }
        lastTouchY = y;
      }
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      lastTouchY = -1;
    }
    return false;
  }

  public static void showPurchaseButtonFor(StarStoryFragment2 instance, int delop) {
    instance.showPurchaseButton(delop);
  }

  /**
   * synchronized guards the flag and the view change together. The button is made visible before
   * the slide-up animation starts.
   */
  private synchronized void showPurchaseButton(int delop) {
    if (!purchaseButtonVisible) {
      purchaseButtonVisible = !purchaseButtonVisible;
      purchaseButton.setVisibility(View.VISIBLE);
      purchaseButton.startAnimation(createShowAnimation());
    }
  }

  public static void hidePurchaseButtonFor(StarStoryFragment2 instance, int delop) {
    instance.hidePurchaseButton(delop);
  }

  /**
   * Animates down and then sets INVISIBLE rather than GONE, so the banner keeps its layout space.
   */
  private synchronized void hidePurchaseButton(int delop) {
    if (purchaseButtonVisible) {
      purchaseButtonVisible = !purchaseButtonVisible;
      purchaseButton.startAnimation(createHideAnimation());
      purchaseButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Moves vertically from one full own height below its place up to its place, over 240 ms with
   * acceleration.
   */
  private Animation createShowAnimation() {
    Animation bottomUp =
        new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    bottomUp.setDuration(240);
    bottomUp.setInterpolator(new AccelerateInterpolator());
    return bottomUp;
  }

  /**
   * Reverse of the show animation: from its place down by one full own height.
   */
  private Animation createHideAnimation() {
    Animation topDown =
        new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
    topDown.setDuration(240);
    topDown.setInterpolator(new AccelerateInterpolator());
    return topDown;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {}

  /**
   * Acts only when scrolling has stopped. For example, with a header plus 20 posts the count is
   * 21, so the last visible position 20 triggers a request for the tagged next page.
   * lastVisiblePosition then becomes 20, so stopping there again does nothing until the list
   * grows.
   */
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
        && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
      if (view.getLastVisiblePosition() == view.getCount() - 1
          && view.getLastVisiblePosition() != lastVisiblePosition) {
        if (view.getTag() != null) {
          loadingMore = true;
          if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
          }
          starManager.isMoreFeeds(String.valueOf(view.getTag()));
        } else {
          if (!MyInfo.load(getContext()).isLogin) {
            CgToaster.show(getContext(), R.string.str_error_msg_7);
          }
        }
      }

      lastVisiblePosition = view.getLastVisiblePosition();
    }
  }

  /**
   * After a reauthorization that updated the token, a pending LIKE is published again. On any
   * other open state, a pending LOGIN fetches user info and clears the action.
   */
  @Override
  protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
    if (state.isOpened()) {
      if (pendingPublishReauthorization && state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
        pendingPublishReauthorization = false;
        switch (mFBActionType) {
          case LIKE:
            publishLike();
            break;
          default:
            break;
        }
      } else {

        switch (mFBActionType) {
          case LOGIN:
            ((BaseActivity) getContext()).mLoginManager.fetchUserInfo();
            mFBActionType = FBActionType.NONE;
            break;
          default:
            break;

        }
      }
    }
  }

  /**
   * STAR success fetches the profile, and failure falls back to loading feeds. STAR_PROFILE stores
   * the profile in the provider for offline use, then builds the header before loading feeds. A
   * FEEDS failure offers the retry dialog.
   */
  @Override
  protected void onManagerCallBack(ApiActionType actionType, boolean result,
      Object obj, Exception error) {
    CgLog.e(getClass(), "onManagerCallBack : " + actionType);
    switch (actionType) {
      case STAR:
        if (result) {
          StarBean star = (StarBean) obj;
          setHeaderView(star);
        } else {
          loadFeeds(this.star.facebookId);
        }
        break;
      case STAR_PROFILE:
        if (result) {
          starProfile = (StarProfile) obj;
          starProfile.star = this.star;
          DBManager.putStarProfile(getContext().getContentResolver(), starProfile);
          showStarHeader(starProfile);
          loadFeeds(this.star.facebookId);
        } else {
          loadFeeds(this.star.facebookId);
        }
        break;
      case FEEDS:
        CgLog.e(getClass(), "result : " + result);
        if (result) {
          showFeeds(obj);
        } else {
          showRetryDialog(actionType);
        }
        break;
      // On success a follow row is inserted, which updateFollowButton reads, a "follow-event"
      // broadcast is sent and the feeds reload. The button is re-enabled whatever the result.
      case STAR_FOLLOW:
        if (loadingView != null) {
          loadingView.setVisibility(View.GONE);
        }
        if (result) {
          if (obj instanceof StarBean) {
            StarBean bean = (StarBean) obj;
            ContentValues values = new ContentValues();
            values.put("name", bean.name);
            values.put("facebookId", bean.facebookId);
            getContext().getContentResolver().insert(FollowQuery.CONTENT_URI, values);
            bean.isLike = true;
            followButton.setBackgroundResource(R.drawable.follow_on_btn);
            Intent intent = new Intent("follow-event");
            getContext().sendBroadcast(intent);
            loadFeeds(bean.facebookId);
          }
        } else {
          CgToaster.show(getContext(), R.string.error_network_msg_2);
        }
        followButton.setEnabled(true);
        break;
      // After login, a new StarManager fetches the followed stars and reports to
      // StarStoryRefreshCallBack.
      case LOGIN:
        StarManager sm = new StarManager((BaseActivity) getActivity());
        sm.getFollowingsStars(new StarStoryRefreshCallBack(this));
        break;
      // Mirrors STAR_FOLLOW: the follow row is deleted and the broadcast is sent, but feeds are
      // not reloaded.
      case STAR_UNFOLLOW:
        if (loadingView != null) {
          loadingView.setVisibility(View.GONE);
        }
        if (result) {
          StarBean bean = (StarBean) obj;
          getContext().getContentResolver().delete(FollowQuery.CONTENT_URI, "facebookId = ? ",
              new String[] {bean.facebookId});
          bean.isLike = false;
          followButton.setBackgroundResource(R.drawable.follow_off_btn);
          Intent intent = new Intent("follow-event");
          getContext().sendBroadcast(intent);
        } else {
          CgToaster.show(getContext(), R.string.error_network_msg_2);
        }
        followButton.setEnabled(true);
        break;
      // A cancelled login only clears the spinner and re-enables the follow button.
      case LOGIN_CANCLE:
        if (loadingView != null) {
          loadingView.setVisibility(View.GONE);
        }
        followButton.setEnabled(true);
        break;
      default:
        break;
    }
  }

  @Override
  public void onRefresh() {
    CgLog.e(getClass(), "onRefresh");
  }

  /**
   * FeedsMoreClickListener receives the failed action type. The texts are set after show().
   */
  private void showRetryDialog(ApiActionType actionType) {
    DefaultDialog dialog = new DefaultDialog(getContext(), R.style.default_dialog_theme);
    dialog.setOnClickListener(new FeedsMoreClickListener(this, actionType));
    dialog.show();
    dialog.getTitle().setText(R.string.dialog_title_1);
    dialog.getLeft().setText(R.string.menu_story);
    dialog.getRight().setText(R.string.dialog_title_6);
  }
}
