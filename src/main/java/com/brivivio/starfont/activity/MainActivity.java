/*
 * Hosts the main screen, which has a header, a menu bar whose listener switches fragments, an
 * optional interstitial ad and a press-back-twice exit guard. currentFragment is the shared state.
 * showFragment sets it along with the header title, onSaveInstanceState stores it, and
 * onCreateOnbase restores it. Facebook session changes and API manager results are forwarded to it
 * when it is a StarsFragment, StorysFragment or StorysFragment2. Helper listener and runnable
 * classes reach private state through the static accessors.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.rentanix.adlib.AdlibManager;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.fragment.BaseFragment;
import com.brivivio.starfont.fragment.PicturesFragment;
import com.brivivio.starfont.fragment.StarsFragment;
import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.gcm.GCMIntentService;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.model.PushBean;
import com.brivivio.starfont.ui.AdAdlibView;
import com.brivivio.starfont.ui.CellHeader;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;
import com.brivivio.starfont.ui.CellMenu;
import com.brivivio.starfont.util.MyInfo;

import unnamed.MainHeaderListener;
import unnamed.MainMenuListener;
import unnamed.MainStateRunnable;

/**
 * The Class MainActivity.
 * 
 */
public class MainActivity extends BaseActivity {
	
	/** The header. */
	private CellHeader header;
	
	/** 광고 매니저. */
	private AdlibManager adlibManager;
	
	/** The ad view. */
	private AdView adView;
	
	/** The back pressed once. */
	private boolean backPressedOnce = false;
	
	/** The current fragment. */
	private Fragment currentFragment;
	
	/** The adlib view. */
	private AdAdlibView adlibView = null;
	
	/** The m menu. */
	public CellMenu mMenu;
	
	/** The push bean. */
	private PushBean pushBean = null;
	
	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#defaultSetup()
	 */
	@Override
	protected void defaultSetup() {
		
		super.defaultSetup();
		
		// Non-null only when the launching intent carried the extra; onCreateOnbase uses it once
		// to choose the second tab.
		pushBean = (PushBean) getIntent().getSerializableExtra("welmerix");
		
		// The badge count is reset to zero whenever this screen is set up.
		GCMIntentService.setBadge(getContext(), 0);
	}

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onCreateOnbase(android.os.Bundle)
	 */
	@Override
	protected void onCreateOnbase(Bundle savedInstanceState){
		
		super.onCreateOnbase(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		if (savedInstanceState != null) {
			// Reads back the fragment stored under the class's simple name in onSaveInstanceState,
			// so both places must use the same key.
			currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, getClass().getSimpleName());
		}
		
		header = (CellHeader)findViewById(R.id.header_panel);
		header.setHeaderStyle(ViewStyles.STARS);
		header.setOnHeaderListener(new MainHeaderListener(this));
		
		mMenu = (CellMenu)findViewById(R.id.menubar);
		mMenu.setOnMenuListener(new MainMenuListener(this));
		
		// Runs before the first tab is selected, and it leaves adlibManager null when no ad is
		// loaded.
		loadAD();
		
		if (currentFragment != null) {
			// A fragment restored from saved state stays on screen: its own tab is selected again,
			// which sets the header and shows that same fragment.
			mMenu.onClick(findViewById(currentFragment instanceof PicturesFragment ? R.id.btnMenuWrite
					: currentFragment instanceof StarsFragment ? R.id.btnMenuStars : R.id.btnMenuBookmark));
		} else if(pushBean == null) {
			// With no restored fragment and no push, the first menu child is selected through the
			// menu listener as if tapped.
			mMenu.onClick(mMenu.getChildAt(0));
		} else {
			// The push is consumed here, and the second menu child is opened instead of the first.
			pushBean = null;
			mMenu.onClick(mMenu.getChildAt(1));
		}
	}
	
	
	/**
	 * Display fragment.
	 * 
	 * @param host the host
	 * @param fragment the fragment
	 */
	public static void displayFragment(MainActivity host, Fragment fragment) {
		
		// Static wrapper that lets the header and menu listener classes switch the shown fragment.
		host.showFragment(fragment);
	}
	
	
	/**
	 * Show fragment.
	 * 
	 * @param fragment
	 *            the fragment
	 */
	private void showFragment(Fragment fragment) {
		
		if (currentFragment != fragment) {
			// Set before the transaction so session and manager callbacks go to the new fragment
			// at once.
			currentFragment = fragment;
		}
		
		// Any fragment that is neither a StarsFragment nor a PicturesFragment gets the stories
		// title.
		if(fragment instanceof StarsFragment) {
			header.setHeaderText(R.string.title_main_business_cards);
		} else if (fragment instanceof PicturesFragment){
			header.setHeaderText(R.string.title_main_pictures);
		} else {
			header.setHeaderText(R.string.title_main_storys);
		}
		
		// replace removes whatever sits in base_panel. commit schedules the change rather than
		// running it immediately.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.base_panel, fragment)
			.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
			.commit();
	}


    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onStart()
     */
    @Override
	public void onStart() {
    	
		super.onStart();
		
		if (Config.GOOGLE_ANALITYCS)
			EasyTracker.getInstance(this).activityStart(this);
	}
	

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onStop()
	 */
	@Override
	public void onStop() {
		
		super.onStop();
		
		if (Config.GOOGLE_ANALITYCS)
			EasyTracker.getInstance(this).activityStop(this);
	}


	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(adView != null)
			adView.resume();
		
		// adlibManager exists only when loadAD found a network connection and ads enabled, so
		// these calls are skipped otherwise.
		if (adlibManager != null) {
			adlibManager.onResume(this);
		}
	}

	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(adView != null)
			adView.pause();
		
		if (adlibManager != null) {
			adlibManager.onPause();
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adView != null)
			adView.destroy();
		if (adlibManager != null) {
			adlibManager.onDestroy(this);
		}
	}


	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		
		// On the first press the flag is set, a toast is shown and MainStateRunnable is posted for
		// 1500 ms later. A press while the flag is still set falls through to the default back
		// behaviour. Outside this method, the flag changes only through setBackPressedOnce.
		if (backPressedOnce) {
			super.onBackPressed();
		} else {
			backPressedOnce = true;
			CgToaster.show(getContext(), R.string.msg_double_tap);
			new Handler().postDelayed(new MainStateRunnable(this), 1500L);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		super.onSaveInstanceState(outState);
		// Stored under the same key that onCreateOnbase reads on recreation.
		getSupportFragmentManager().putFragment(outState, getClass().getSimpleName(), currentFragment);
	}


	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onSessionStateChange(com.facebook.Session, com.facebook.SessionState, java.lang.Exception)
	 */
	@Override
	protected void onSessionStateChange(Session session, SessionState state, Exception e) {
		
		CgLog.e(getClass(), "onSessionStateChange");
		// Only these three fragment types receive session changes; a PicturesFragment or any other
		// fragment gets nothing.
		if(currentFragment instanceof StarsFragment) {
			((BaseFragment)currentFragment).sCallback.call(session, state, e);
		} else if(currentFragment instanceof StorysFragment) {
			((BaseFragment)currentFragment).sCallback.call(session, state, e);
		} else if(currentFragment instanceof StorysFragment2) {
			((BaseFragment)currentFragment).sCallback.call(session, state, e);
		}
	}


	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onManagerCallBack(com.brivivio.starfont.http.BaseManager.ApiActionType, boolean, java.lang.Object, java.lang.Exception)
	 */
	@Override
	protected void onManagerCallBack(ApiActionType type, boolean success, Object jsonModel, Exception e) {
		
		// Manager results follow the same routing as session changes, so a PicturesFragment never
		// receives them.
		if(currentFragment instanceof StarsFragment) {
			((BaseFragment)currentFragment).mCallback.callBack(type, success, jsonModel, e);
		} else if(currentFragment instanceof StorysFragment) {
			((BaseFragment)currentFragment).mCallback.callBack(type, success, jsonModel, e);
		} else if(currentFragment instanceof StorysFragment2) {
			((BaseFragment)currentFragment).mCallback.callBack(type, success, jsonModel, e);
		}
	}
	
	
	/**
	 * Gets the current fragment.
	 * 
	 * @param host the host
	 * @return the current fragment
	 */
	public static Fragment getCurrentFragment(MainActivity host) {
		return host.currentFragment;
	}
	
	
	/**
	 * Gets the header.
	 * 
	 * @param host the host
	 * @return the header
	 */
	public static CellHeader getHeader(MainActivity host) {
		return host.header;
	}
	
	
	/**
	 * Sets the back pressed once.
	 * 
	 * @param host the host
	 * @param isPressed the is pressed
	 */
	public static void setBackPressedOnce(MainActivity host, boolean isPressed) {
		host.backPressedOnce = isPressed;
	}
	
	
	/**
	 * 애드립 광고 보이기
	 */
	protected void loadAD() {
		// The full interstitial loads only when the network check passes and infoBean.adEnabled is
		// true.
		if(checkNetworkStatus() && MyInfo.load(getContext()).infoBean.adEnabled) {
			adlibManager = new AdlibManager();
			adlibManager.loadFullInterstitialAd(getContext());
		}
	}
}
