/*
 * Shows the Pictures passed in the launching intent as a swipeable pager, starting at the given
 * page, with share and close buttons laid over it. Each page change is written into position, so
 * the share button always sends the file on screen through the system chooser. setButtonVisibility
 * toggles the overlay buttons using the buttonsVisible flag and the handler-posted
 * hideButtonsTask. Analytics tracking brackets onStart and onStop when Config enables it.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.PictureFragmentAdapter;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.model.FileBean;
import com.brivivio.starfont.model.Pictures;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

import java.io.File;

import unnamed.PictureAnimRunnable;

public class PictureActivity extends BaseActivity implements OnPageChangeListener {
	
	private static final String TAG = PictureActivity.class.getSimpleName();
	
	private Pictures pictures;
	/**
	 * Index into pictures.files of the page on screen, seeded from the "position" extra (default
	 * 0) and overwritten by onPageSelected.
	 */
	private int position;
	
	private Handler handler = new Handler();
	/**
	 * Starts false so the first setButtonVisibility call, made from onCreateOnbase, takes the show
	 * branch.
	 */
	private boolean buttonsVisible = false;
	
	private ImageButton close;
	private ViewGroup share;

	/**
	 * Built with this activity and posted by setButtonVisibility, either at once or 3000 ms later.
	 */
	private Runnable hideButtonsTask = new PictureAnimRunnable(this);
    
	private PictureFragmentAdapter adapter;
	private ViewPager pager;
	
	/**
	 * Static setter that exposes the flag to code outside the class holding an activity reference.
	 */
	public static void setButtonsVisible(PictureActivity activity, boolean visible) {
		activity.buttonsVisible = visible;
	}
	
	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		// The launching intent must carry a Pictures under the "welmerix" key, since
		// onCreateOnbase and onClick both read pictures.files.
		pictures = (Pictures) getIntent().getSerializableExtra("welmerix");
		position = getIntent().getIntExtra("position", 0);
	}
	
	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		
		setContentView(R.layout.picture_activity);
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(this);
		adapter = new PictureFragmentAdapter(getContext(), getSupportFragmentManager());
		pager.setAdapter(adapter);
		adapter.setItem(pictures.files);
		adapter.notifyDataSetChanged();
		// Jumps to the starting page; after this, onPageSelected keeps position in step with
		// swipes.
		pager.setCurrentItem(position);
		
		share = (ViewGroup) findViewById(R.id.share);
		share.setOnClickListener(this);
		close = (ImageButton) findViewById(R.id.close);
		close.setOnClickListener(this);
		// The buttons start shown, through the else branch, and are scheduled to hide 3000 ms
		// later.
		setButtonVisibility();
		
	}

	@Override
	public void onStart() {
		super.onStart();
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker.getInstance(this).activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if(Config.GOOGLE_ANALITYCS) {
			EasyTracker.getInstance(this).activityStop(this);
		}
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		
			case R.id.share:
			
				GoogleAnalyticsEvent.painttingSharePic(getContext());
				
				// Uses the tracked page, e.g. opened at 0 and swiped twice, position is 2 and
				// files.get(2) is shared.
				FileBean file = pictures.files.get(position);
				// A file Uri of the local path goes out as EXTRA_STREAM with a wildcard image
				// type, so any app taking images can appear in the chooser.
				Uri uriToImage = Uri.fromFile(new File(file.path));
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);

				startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
				
				break;
				
			case R.id.close:
				
				finish();
				
				break;
				
		}
	}

	@Override
	public void onPageScrolled(int pagePosition, float offset, int offsetPixels) {}

	@Override
	public void onPageSelected(int selectedPosition) {
		position = selectedPosition;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}
	
	public ViewGroup getShare() {
		return share;
	}
	
	public ImageButton getClose() {
		return close;
	}
	
	@Override
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {}

	@Override
	protected void onManagerCallBack(BaseManager.ApiActionType type, boolean isSuccess, Object testObj, Exception e) {}
	
	// Hides the buttons right away, or shows them and schedules hiding them after three seconds.
	public void setButtonVisibility() {
        if (buttonsVisible) {
            buttonsVisible = false;
            handler.removeMessages(0);
            // Posting queues the task on the handler built on the main thread, rather than running
            // it inside this call.
            handler.post(hideButtonsTask);
        } else {
            
    		// One animation object starts on both buttons so they slide in together.
    		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_new);

    		getClose().startAnimation(animation);
            getShare().startAnimation(animation);
    		getClose().setVisibility(View.VISIBLE);
			getShare().setVisibility(View.VISIBLE);
			
            // Set before scheduling, so a tap within the 3000 ms takes the first branch.
            buttonsVisible = true;
            handler.postDelayed(hideButtonsTask, 3000);
        }
    }
}
