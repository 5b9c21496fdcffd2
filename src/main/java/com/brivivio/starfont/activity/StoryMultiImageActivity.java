/*
 * Shows a feed's album images in a swipeable pager, with close, next and previous buttons.
 * defaultSetup reads the feed and the start position from the intent. onCreateOnbase builds a
 * MultiViewPager, restores its lock state, wires the buttons and starts loading images. getImages
 * uses images stored through DBManager when fewer than nine exist, otherwise it asks StarManager
 * for album photos, passing a StoryImagesCallback built with this activity. The public static
 * accessors, including updateViewOf, expose private fields and updateView to code outside the
 * class such as that callback and hideRunnable. position, kept current by onPageSelected, decides
 * which arrows show. handler and hideRunnable hide the controls 3 seconds after
 * setButtonVisibility shows them.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.StroyImagePagerAdapter;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.ui.MultiViewPager;
import com.brivivio.starfont.util.MyInfo;

import java.util.List;

import unnamed.StoryImageSlideRunnable;
import unnamed.StoryImagesCallback;

public class StoryMultiImageActivity extends BaseActivity implements
		OnPageChangeListener {
	private static final String TAG = StoryMultiImageActivity.class
			.getSimpleName();

	private Handler handler = new Handler();
	private StarManager manager;
	private ViewPager pager;
	private OnlyFacebookFeedBean feed;
	private int position;
	private ImageButton close;
	private ImageButton next;
	private ImageButton prev;
	private StroyImagePagerAdapter adapter;
	private ProgressBar progressBar;
	/**
	 * Tracks whether setButtonVisibility last showed the controls. It is flipped there and through
	 * setControlsVisible.
	 */
	private boolean controlsVisible = false;
	/**
	 * Built with this activity when the object is created. setButtonVisibility posts it at once or
	 * after a delay.
	 */
	private Runnable hideRunnable = new StoryImageSlideRunnable(this);

	/**
	 * Static setter so code outside the class can reset the flag on a given activity.
	 */
	public static void setControlsVisible(StoryMultiImageActivity act, boolean visible) {
		act.controlsVisible = visible;
	}

	public static StroyImagePagerAdapter getAdapter(StoryMultiImageActivity act) {
		return act.adapter;
	}

	public static OnlyFacebookFeedBean getFeed(StoryMultiImageActivity act) {
		return act.feed;
	}

	public static int getPosition(StoryMultiImageActivity act) {
		return act.position;
	}

	public static ImageButton getCloseButton(StoryMultiImageActivity act) {
		return act.close;
	}

	public static ImageButton getNextButton(StoryMultiImageActivity act) {
		return act.next;
	}

	public static ImageButton getPrevButton(StoryMultiImageActivity act) {
		return act.prev;
	}

	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		manager = new StarManager(this);

		Intent intent = getIntent();

		feed = (OnlyFacebookFeedBean) intent.getSerializableExtra("welmerix");
		position = intent.getIntExtra("position", 0);

	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_story_mult_image);

		// 레이아웃 매핑
		pager = (MultiViewPager) findViewById(R.id.viewpager);
		pager.setOnPageChangeListener(this);
		adapter = new StroyImagePagerAdapter(this);
		pager.setAdapter(adapter);
		// Keeps up to 3 pages on each side of the current one alive, so nearby images stay loaded
		// while swiping.
		pager.setOffscreenPageLimit(3);

		// Reads back the lock saved in onSaveInstanceState under "isLocked". It stays unlocked if
		// the key is missing.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
			((MultiViewPager) pager).setLocked(isLocked);
		}

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		close = (ImageButton) findViewById(R.id.closeButton);
		next = (ImageButton) findViewById(R.id.nextButton);
		prev = (ImageButton) findViewById(R.id.prevButton);
		// Clicks from the adapter's views reach onClick, where photo_view toggles the controls.
		adapter.setOnClickListener(this);
		close.setOnClickListener(this);
		next.setOnClickListener(this);
		prev.setOnClickListener(this);
		if (feed != null)
			getImages();

	}

	/**
	 * Toggles the controls. If shown, it cancels pending work and hides them now. If hidden, it
	 * fades them in and schedules a hide.
	 */
	public void setButtonVisibility() {
		if (controlsVisible) {
			controlsVisible = false;
			// fullscreen
			handler.removeMessages(0);
			handler.post(hideRunnable);
		} else {
			// display

			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.play_anim_show);

			close.startAnimation(animation);
			close.setVisibility(View.VISIBLE);

			// Next shows unless the current page is the last one. For example, with a count of 5
			// and position 4, 5 == 4 + 1, so it is hidden.
			if (adapter.getCount() != this.position + 1) {
				// next button
				next.startAnimation(animation);
				next.setVisibility(View.VISIBLE);
			} else {
				next.setVisibility(View.GONE);
			}
			// prev button
			if (this.position > 0) {
				prev.startAnimation(animation);
				prev.setVisibility(View.VISIBLE);
			} else {
				prev.setVisibility(View.GONE);
			}

			// The flag is set before scheduling hideRunnable for 3000 ms later.
			controlsVisible = true;
			// hide again after a delay
			handler.postDelayed(hideRunnable, 3000);

		}
	}

	/**
	 * The argument means "currently visible": false shows the controls and true hides them, with
	 * no animation. Callers pass close.isShown() to toggle.
	 */
	private void setVisiable(boolean visible) {
		if (!visible) {
			// display
			close.setVisibility(View.VISIBLE);

			if (adapter.getCount() != this.position + 1) {
				// next button
				next.setVisibility(View.VISIBLE);
			} else {
				next.setVisibility(View.GONE);
			}
			if (this.position > 0) {
				// prev button
				prev.setVisibility(View.VISIBLE);
			} else {
				prev.setVisibility(View.GONE);
			}
		} else {
			// gone
			close.setVisibility(View.GONE);

			next.setVisibility(View.GONE);
			prev.setVisibility(View.GONE);
		}

	}

	/**
	 * Static entry point that lets code outside the class deliver a loaded bean to updateView.
	 */
	public static void updateViewOf(StoryMultiImageActivity act, Object object) {
		act.updateView(object);
	}

	private void updateView(Object object) {
		// The progress bar is hidden whether or not a bean arrived.
		progressBar.setVisibility(View.GONE);
		CgLog.e(getClass(), "updateView : " + object.toString());
		if (null != object) {

			StoryImageBean bean = (StoryImageBean) object;

			adapter.setItem(bean.images);
			adapter.notifyDataSetChanged();
			// Moves only for positions above 0 and scrolls smoothly, since the pager already
			// starts on page 0.
			if (position > 0)
				((MultiViewPager) pager).setCurrentItem(position, true);
		}
		// The controls are always shown after a load, with arrows matching the current position.
		setVisiable(false);
	}

	private void getImages() {
		if (checkNetworkStatus() && MyInfo.load(getContext()).isLogin) {
			CgLog.e(getClass(),
					feed.object_id + " / " + feed.id);
			// get originImages
			StoryImageBean bean = new StoryImageBean();
			// Looks up images stored for this feed's id.
			List<ImageBean> images = DBManager.getImages(getContentResolver(),
					feed.id);
			// The stored list is used only when it is non-null and holds fewer than 9 entries. For
			// example, 3 stored images show at once, while 12, or none stored, trigger an album
			// request.
			if (images != null
					&& images.size() < 9) {
				bean.images = images;
				updateView(bean);
			} else {
				// The callback gets this activity and the still-empty bean to fill.
				manager.getAlbumPhotos(feed.object_id, feed.id,
						new StoryImagesCallback(this, bean));

			}

		} else {
			// Offline or logged out, the pager shows a single image taken from feed.picture.
			StoryImageBean bean = new StoryImageBean();
			ImageBean ib = new ImageBean();
			bean.images.add(ib);
			ib.source = feed.picture;
			CgLog.e(getClass(), feed.picture);
			updateView(bean);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (Config.GOOGLE_ANALITYCS) {
			EasyTracker.getInstance(this).activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Config.GOOGLE_ANALITYCS) {
			EasyTracker.getInstance(this).activityStop(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.photo_view:

			// Passing the current visibility makes a tap hide shown controls and show hidden ones.
			setVisiable(close.isShown());
			break;

		case R.id.closeButton:
			finish();
			break;
		case R.id.nextButton:

			// onPageSelected then updates position to the new page.
			pager.setCurrentItem(position + 1);
			break;
		case R.id.prevButton:

			pager.setCurrentItem(position - 1);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		CgLog.e(getClass(), "onPageScrollStateChanged : " + state);
		// Once a swipe settles, controls that are showing are refreshed, so the next and prev
		// arrows match the new position.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			if (close.isShown())
				setVisiable(false);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		CgLog.e(getClass(), "onPageSelected ------------- : " + position);
		this.position = position;
	}

	public ImageButton getClose() {
		return close;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The lock is saved only for a MultiViewPager, and onCreateOnbase restores it.
		if (isMultiPager()) {
			outState.putBoolean("isLocked", ((MultiViewPager) pager).isLocked());
		}

		super.onSaveInstanceState(outState);
	}

	private boolean isMultiPager() {
		return pager != null && pager instanceof MultiViewPager;
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
	}

	/**
	 * No action types are handled here; the album request carries its own callback.
	 */
	@Override
	protected void onManagerCallBack(ApiActionType e, boolean result,
			Object object, Exception ex) {
	}
}
