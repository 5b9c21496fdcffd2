/*
 * Shows the terms of use or the privacy policy in a WebView. defaultSetup reads which menu or view
 * id opened the screen, and onCreateOnbase uses it to set the header title and the page path. The
 * URL is the CDN base stored in MyInfo, plus a language folder from the device locale, plus the
 * file name. The WebView runs JavaScript and uses chrome, view and header helpers built with this
 * activity, and a static accessor exposes the WebView.
 */
package com.brivivio.starfont.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.welmerix.sdk.utils.CgLog;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.ui.CellHeader;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;
import com.brivivio.starfont.util.MyInfo;

import java.util.Locale;

import unnamed.TermWebChromeClient;
import unnamed.TermWebHeaderListener;
import unnamed.TermWebViewClient;

public class TermWebActivity extends BaseActivity {
	private CellHeader header;
	private String url;
	private WebView webView;
	private int termType;

	/**
	 * Static accessor that gives code outside the class this activity's WebView.
	 */
	public static WebView getWebView(TermWebActivity act) {
		return act.webView;
	}

	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		Intent intent = getIntent();
		// Defaults to the terms page when no "welmerix" extra is passed.
		termType = intent.getIntExtra("welmerix", R.id.use_policy_menu);
	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_webview_term);
		// initialize

		header = (CellHeader) findViewById(R.id.header);

		// This is the default title. The switch replaces it for the four known ids, and any other
		// id keeps it and leaves url unset.
		header.setHeaderText(R.string.privacy_title);

		header.setHeaderStyle(ViewStyles.SETTING);

		// The header listener is constructed with this activity.
		header.setOnHeaderListener(new TermWebHeaderListener(this));

		switch (termType) {

		case R.id.use_policy_menu:
		case R.id.viewTerms:
			header.setHeaderText(R.string.store_detail_use_policy);
			// The %s placeholder sits in the path. With a base of "B/" and a Korean locale, the
			// result is "B/ko-kr/v1/terms.html".
			url = MyInfo.load(getContext()).infoBean.cdnUrl
					+ "%s/v1/terms.html";
			// Only the language "ko" picks "ko-kr". Every other language falls back to "en-us".
			url = String.format(url, Locale.getDefault().getLanguage()
					.equals("ko") ? "ko-KR".toLowerCase() : "en-US"
					.toLowerCase());
			break;
		case R.id.privacy_policy_menu:
		case R.id.viewPrivacy:
			header.setHeaderText(R.string.store_detail_privacy_policy);
			url = MyInfo.load(getContext()).infoBean.cdnUrl
					+ "%s/v1/privacy.html";
			url = String.format(url, Locale.getDefault().getLanguage()
					.equals("ko") ? "ko-KR".toLowerCase() : "en-US"
					.toLowerCase());
			break;
		}

		CgLog.e(getClass(), "url : " + url);
		webView = (WebView) findViewById(R.id.webView1);
		// JavaScript is enabled for the loaded page, and overview mode starts the page zoomed out
		// to fit the screen width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(new TermWebChromeClient(this));
		webView.setWebViewClient(new TermWebViewClient(this));
		webView.loadUrl(url);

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
		// The switch has no cases, so clicks are ignored.
		switch (v.getId()) {

		}

	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
	}

	@Override
	protected void onManagerCallBack(ApiActionType e, boolean result,
			Object object, Exception ex) {
	}
}
