/*
 * Hosts one story fragment for the star passed in the "welmerix" extra, under a header showing the
 * star's name. The fragment is saved under the class's simple name and restored on recreation;
 * only when none was saved is a new StarStoryFragment2 created. The header, root and selection
 * views are exposed through getters. Facebook session changes and manager callbacks are forwarded
 * to the fragment's sCallback and mCallback.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.fragment.BaseFragment;
import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.ui.CellHeader;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;

import unnamed.StarStoryHeaderListener;

public class StarStoryActivity extends BaseActivity {
	private static final String TAG = StarStoryActivity.class.getSimpleName();
	private CellHeader headerView;
	private View rootView;
	private ImageView selectionView;


	private StarBean star;
	private Fragment contentFragment;

	/**
	 * Static access to the hosted fragment for callers outside this class; it is null until
	 * onCreateOnbase assigns it.
	 */
	public static Fragment getFragment2(StarStoryActivity instance) {
		return instance.contentFragment;
	}

	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		star = (StarBean) getIntent().getSerializableExtra(
				"welmerix");
	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_item);

		// On recreation the saved fragment instance is reused, so the replace below re-attaches it
		// instead of building a fresh one.
		if (savedInstanceState != null) {
			contentFragment = getSupportFragmentManager().getFragment(
					savedInstanceState, this.getClass().getSimpleName());
		}

		setRootView(findViewById(R.id.rootLayout));
		setSelection((ImageView) findViewById(R.id.imgSelection));
		headerView = (CellHeader) findViewById(R.id.viewHeader);
		headerView.setHeaderStyle(ViewStyles.STORY);
		// star comes from the "welmerix" extra; starting this activity without it throws here.
		headerView.setHeaderText(star.name);
		headerView.setOnHeaderListener(new StarStoryHeaderListener(this));

		if (contentFragment == null) {
			contentFragment = new StarStoryFragment2();			
		}

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, contentFragment).commit();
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
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that onCreateOnbase reads back.
		getSupportFragmentManager().putFragment(outState,
				this.getClass().getSimpleName(), contentFragment);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View arg0) {

	}

	public CellHeader getHeader() {
		return headerView;
	}
	public View getRootView() {
		return rootView;
	}

	private void setRootView(View rootView) {
		this.rootView = rootView;
	}

	public ImageView getSelection() {
		return selectionView;
	}

	private void setSelection(ImageView selection) {
		this.selectionView = selection;
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {

		CgLog.e(getClass(),
				"StarStoryActivity state.isOpened() : " + state.isOpened()
						+ " / " + state.toString() + " / " + state);
		// Forwarding happens only when the fragment is a StarStoryFragment or StarStoryFragment2,
		// and any other fragment type gets nothing. Both branches cast to BaseFragment and make
		// the same call.
		if (contentFragment instanceof StarStoryFragment) {
			((BaseFragment) contentFragment).sCallback.call(session, state,
					exception);
		} else if (contentFragment instanceof StarStoryFragment2) {
			((BaseFragment) contentFragment).sCallback.call(session, state,
					exception);
		}

		
	}

	@Override
	protected void onManagerCallBack(ApiActionType actionType, boolean result,
			Object value, Exception e) {

		// Uses the same type check as the session forwarding; manager replies reach the fragment's
		// mCallback with their arguments unchanged.
		if (contentFragment instanceof StarStoryFragment) {
			((BaseFragment) contentFragment).mCallback.callBack(actionType,
					result, value, e);
		} else if (contentFragment instanceof StarStoryFragment2) {
			((BaseFragment) contentFragment).mCallback.callBack(actionType,
					result, value, e);
		}
	}
}
