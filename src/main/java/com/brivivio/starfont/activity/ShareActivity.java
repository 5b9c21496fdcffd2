/*
 * Opens the Facebook share dialog for the item passed in the "welmerix" extra, or a dialog
 * reporting that Facebook is missing when its app is not installed. Sharing needs the publish
 * permission. If the active session lacks it, a pending flag is set and new permissions are
 * requested, and onSessionStateChange retries the share when the token update arrives. onResume
 * replays the current session state, and a closed session finishes the screen.
 */
package com.brivivio.starfont.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.FacebookDialog.ShareDialogBuilder;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.model.BaseBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StarProfile;
import com.brivivio.starfont.util.FacebookAuth;
import com.brivivio.starfont.util.MyInfo;

import java.util.Arrays;
import java.util.List;

import unnamed.ShareDialogClickListener;
import unnamed.ShareDialogTapListener;
import unnamed.ShareFacebookCallback;

public class ShareActivity extends BaseActivity {
	private static final String TAG = ShareActivity.class.getSimpleName();
	private BaseBean shareItem;
	private final List<String> requestedPermissions = Arrays
			.asList(FacebookAuth.PERMISSION_COMMENT);
	private boolean pendingReauthorization = false;
	private FacebookDialog.Callback dialogCallback2 = new ShareFacebookCallback(this);

	@Override
	protected void defaultSetup() {
		super.defaultSetup();

		// A missing or wrong-type extra is swallowed and leaves shareItem null, in which case no
		// share dialog is presented.
		try {
			shareItem = (BaseBean) getIntent().getSerializableExtra(
					"welmerix");
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_share);
		
		boolean isFBinstalled = false;
		// Scans every installed application for the Facebook app's package name.
		List<ApplicationInfo> apps = getPackageManager()
				.getInstalledApplications(0);
		for (int i = 0; i < apps.size(); i++) {
			if ("com.facebook.katana".equals(apps.get(i).packageName)) {
				isFBinstalled = true;
			}
		}
		
		
		if(isFBinstalled){
		shareToFacebook();				
		}else{
			showFacebookMissingDialog();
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
	protected void onResume() {
		super.onResume();

		Session session = Session.getActiveSession();
		if (session != null && (session.isOpened() || session.isClosed())) {
			onSessionStateChange(session, session.getState(), null);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("pendingPublishReauthorization",
				pendingReauthorization);
	}

	@Override
	public void onClick(View arg0) {
	}

	/**
	 * Acts only with an active session. Once the permission is present, the item must be a
	 * StarProfile or an OnlyFacebookFeedBean, since any other BaseBean is cast to the latter.
	 */
	private void shareToFacebook() {
		try {
			Session session = Session.getActiveSession();
			if (session != null) {
				// Check for publish permissions
				if (!session.getPermissions()
						.containsAll(requestedPermissions)) {
					pendingReauthorization = true;
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
							this, requestedPermissions);
					session.requestNewPublishPermissions(newPermissionsRequest);

					return;
				}
				ShareDialogBuilder fBuilder = new FacebookDialog.ShareDialogBuilder(this);
				// Registers the callback with the base class before the dialog is presented and
				// its pending call is tracked by the UI helper.
				setCallback(dialogCallback2);
				
				if (shareItem != null) {
					if (shareItem instanceof StarProfile) {
						StarProfile profile = (StarProfile) shareItem;
						// The picture URL is built from the Facebook app id in Config, not from
						// the star; the star's name goes only into the description.
						String pictureUrl = String
								.format("http://graph.facebook.com/%s/picture?type=large",
										Config.FACEBOOK_APP_ID);
						
						FacebookDialog shareDialog = fBuilder
								.setLink(
										MyInfo.load(getContext()).infoBean.fbShareLink)
								.setPicture(pictureUrl).setName(getString(R.string.app_name_2))
								.setDescription(getString(R.string.share_star, profile.name))
								.build();
						getUiHelper().trackPendingDialogCall(shareDialog.present());
					} else {
						FacebookDialog shareDialog = fBuilder.setLink(
								((OnlyFacebookFeedBean) shareItem).link).build();
						getUiHelper().trackPendingDialogCall(shareDialog.present());
					}
				}
				
			}
		} catch (FacebookException e) {
			// A FacebookException shows a cancellable no_facebook dialog, unlike the
			// non-cancellable one used when the app is absent.
			DefaultDialog mDialog = new DefaultDialog(getContext(),
					R.style.Theme_LoginContent);
			mDialog.setCancelable(true);
			mDialog.setOnClickListener(new ShareDialogClickListener(this,mDialog));
			mDialog.show();
			mDialog.getTitle().setText(R.string.no_facebook);
		}
	}

	private void showFacebookMissingDialog() {
		DefaultDialog mDialog = new DefaultDialog(getContext(),
				R.style.Theme_LoginContent);
		mDialog.setCancelable(false);
		mDialog.setOnClickListener(new ShareDialogTapListener(this,mDialog));
		mDialog.show();
		mDialog.getTitle().setText(R.string.no_facebook);

	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		// The retry runs once per token update: the flag is cleared before shareToFacebook, which
		// sets it again only if the permission is still missing.
		if (state.isOpened()) {
			// If the share is pending the completion of a publish
			// permissions request, retry it now.
			if (pendingReauthorization
					&& state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
				pendingReauthorization = false;
				shareToFacebook();
			}
		} else if (state.isClosed()) {
			finish();
		}
	}

	@Override
	protected void onManagerCallBack(ApiActionType actionType, boolean result,
			Object value, Exception e) {
	}
}
