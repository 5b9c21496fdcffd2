/*
 * Shows one image for a feed item in a full-screen pager with a close button. defaultSetup reads
 * the feed bean and the start position from the intent, and onCreateOnbase builds the pager and
 * adapter, then loads the image if a feed is present. When the network is up and the user is
 * logged in, it asks StarManager for the feed image, and onManagerCallBack takes the reply under
 * FEED_IMAGE. Offline, logged out, or when that request fails, it wraps the feed's own picture in
 * a one-image bean. Every path ends in updateView, which hands the adapter a one-item list.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageButton;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.StroyImageFragmentAdapter;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.util.MyInfo;

public class StoryImageActivity extends BaseActivity implements OnPageChangeListener {
	private static final String TAG = StoryImageActivity.class.getSimpleName();

	private StarManager manager;
	private ViewPager pager;
	private OnlyFacebookFeedBean feed;
	private int position;
	private ImageButton close;

	private StroyImageFragmentAdapter adapter;

	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		// getImage uses this manager to send its request.
		manager = new StarManager(this);

		Intent intent = getIntent();

		// Reads the feed under the intent key "welmerix"; when it is absent, feed stays null and
		// onCreateOnbase never loads an image.
		feed = (OnlyFacebookFeedBean) intent.getSerializableExtra("welmerix");
		// Defaults to 0. It is applied once images load, and onPageSelected overwrites it.
		position = intent.getIntExtra("position", 0);

	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_story_image);

		// 레이아웃 매핑
		pager = (ViewPager) findViewById(R.id.viewpager);
		// Registering this activity lets onPageSelected keep position in step with the pager.
		pager.setOnPageChangeListener(this);
		adapter = new StroyImageFragmentAdapter(getContext(),
				getSupportFragmentManager());

		pager.setAdapter(adapter);

		close = (ImageButton) findViewById(R.id.closeButton);

		// The activity handles the click itself, and onClick reacts only to closeButton by
		// finishing.
		close.setOnClickListener(this);

		if (feed != null)
			getImage();

	}

	// Shows only the first image of the bean.
	private void updateView(Object object) {
		CgLog.e(getClass(), "updateView : " + object.toString());
		if (null != object) {

			StoryImageBean bean = (StoryImageBean) object;

			// get(0) needs at least one image in the bean. The list is then cleared and refilled
			// with that single entry, so a server reply with 4 images still shows only 1.
			ImageBean ib = bean.images.get(0);

			bean.images.clear();

			bean.images.add(ib);

			adapter.setItem(bean.images);
			adapter.notifyDataSetChanged();
			// Jumps to the position from the intent or the last selected page.
			pager.setCurrentItem(this.position);
		}

	}

	private void getImage() {
		// Both conditions must hold for a server request. If either is false, the feed's picture
		// is used directly.
		if (checkNetworkStatus()
				&& MyInfo.load(getContext()).isLogin) {
			CgLog.e(getClass(), feed.object_id);
			// The FEED_IMAGE case in onManagerCallBack handles the outcome of this request.
			manager.getFeedImage(feed.object_id, null);
		} else {
			StoryImageBean bean = new StoryImageBean();
			ImageBean ib = new ImageBean();
			bean.images.add(ib);
			// The image is already in the list, so setting source afterwards still reaches the
			// bean.
			ib.source = feed.picture;
			CgLog.e(getClass(), feed.picture);
			updateView(bean);
		}
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
	}

	@Override
	protected void onManagerCallBack(ApiActionType e, boolean result,
			Object object, Exception ex) {
		// Only FEED_IMAGE is acted on. Other action types fall through with no effect.
		switch (e) {

		case FEED_IMAGE:
			if (result) {
				updateView(object);
			} else {
				StoryImageBean bean = new StoryImageBean();
				ImageBean ib = new ImageBean();
				bean.images.add(ib);
				ib.source = feed.picture;
				updateView(bean);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The same Config flag gates the start here and the stop in onStop, so tracking calls stay
		// paired.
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

		case R.id.closeButton:
			finish();
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Records the page so a later updateView returns to it.
		this.position = position;
	}

	public ImageButton getClose() {
		return close;
	}

}
