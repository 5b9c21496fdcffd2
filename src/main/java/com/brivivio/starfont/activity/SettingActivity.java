/*
 * Shows the settings screen: login state, a push-notification switch, the purchased fonts with one
 * switch each, and links to the FAQ, terms and privacy pages. Setup binds the store billing
 * service and loads the saved user info. Creation wires the views and refreshes the login views.
 * It then either requests fonts from the server or, when offline, builds the purchase list from
 * the local database. Server replies arrive in onManagerCallBack, which applies the push setting,
 * rebuilds the purchase list, refreshes followed stars after login or restarts the app after
 * logout.
 */
package com.brivivio.starfont.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.dialog.LogoutDialog;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.EtcManager;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.model.PurchaseFontBean;
import com.brivivio.starfont.model.SettingBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.ui.CellHeader;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;
import com.brivivio.starfont.ui.DefaultCheckBoxView;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

import java.util.Collections;
import java.util.List;

import unnamed.FontNameComparator;
import unnamed.SettingFontCheckListener;
import unnamed.SettingHeaderListener;
import unnamed.SettingLoginClickListener;
import unnamed.SettingPushCheckListener;

public class SettingActivity extends BaseActivity {
	private static final String TAG = SettingActivity.class.getSimpleName();

	private CellHeader headerView;

	private ViewGroup loadingLayout;
	private ViewGroup loginLayout;
	private ViewGroup purchaseContainer;
	private DefaultCheckBoxView pushCheckBox;

	private View purchaseHeader;

	private View faqButton;
	private TextView loginButton;
	private View termsButton;
	private View privacyButton;

	private EtcManager etcManager;

	/**
	 * Last push setting known on this screen; set from the "push_popup" preference on creation and
	 * from each SETTING reply, and compared with that preference by savePushSetting.
	 */
	private boolean pushPopupEnabled = false;
	/**
	 * Loaded once in defaultSetup; updateLoginViews and savePushSetting read fresh copies into
	 * locals of the same name instead of using this field.
	 */
	protected MyBean mMyBean;

	@Override
	protected void defaultSetup() {
		super.defaultSetup();
		// Binds the in-app billing service of the store package; the connection object
		// mServiceConn comes from the base class.
		Intent serviceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

		etcManager = new EtcManager(this);
		mMyBean = MyInfo.load(getContext());
	}

	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		CgLog.e(getClass(), "onCreateOnbase");
		super.onCreateOnbase(savedInstanceState);
		setContentView(R.layout.activity_setting);

		headerView = (CellHeader) findViewById(R.id.viewHeader);
		headerView.setHeaderText(R.string.setting);
		headerView.setHeaderStyle(ViewStyles.SETTING);
		headerView.setOnHeaderListener(new SettingHeaderListener(this));

		loadingLayout = (ViewGroup) findViewById(R.id.loadingLayout);
		purchaseHeader = findViewById(R.id.purchaseHeaderLayout);
		purchaseContainer = (ViewGroup) findViewById(R.id.purchaseContainer);
		loginLayout = (ViewGroup) findViewById(R.id.loginLayout);
		pushCheckBox = (DefaultCheckBoxView) findViewById(R.id.cbPush);
		pushCheckBox.setNeedNetwork(true);

		// The checkbox is set here, before updateLoginViews attaches its change listener, so this
		// initial value is not reported to that listener.
		pushPopupEnabled = CgUtility.getPrefBooleanValueByTrue(getContext(),
				"push_popup");
		pushCheckBox.setChecked(pushPopupEnabled);

		faqButton = findViewById(R.id.viewFaq);
		faqButton.setOnClickListener(this);
		loginButton = (TextView) findViewById(R.id.tvLogin);
		loginButton.setOnClickListener(this);
		termsButton = findViewById(R.id.viewTerms);
		privacyButton = findViewById(R.id.viewPrivacy);
		termsButton.setOnClickListener(this);
		privacyButton.setOnClickListener(this);

		refreshLoginViews(SettingActivity.this);

		// Online, the loading layout stays up until a FONT failure or PURCHASE reply rebuilds the
		// list; offline, the list comes only from the local database.
		if (CgUtility.checkNetworkStatus(getContext())) {
			new FontManager(this).getFonts();
		} else {
			CgToaster.show(getContext(), R.string.no_network);
			loadingLayout.setVisibility(View.GONE);
			updatePurchaseList();
		}
	}

	/**
	 * Static entry to the private updateLoginViews for callers outside this class.
	 */
	public static void refreshLoginViews(SettingActivity activity) {
		activity.updateLoginViews();
	}

	/**
	 * Logged in: the login prompt is hidden, the push switch is enabled with its listener, and the
	 * server setting is requested, coming back as a SETTING callback. Logged out: the switch is
	 * disabled and the login prompt is shown and made clickable.
	 */
	private void updateLoginViews() {
		final MyBean mMyBean = MyInfo.load(getContext());

		if (mMyBean.isLogin) {
			loginButton.setText(R.string.sign_out);

			loginLayout.setClickable(false);
			loginLayout.setVisibility(View.GONE);
			pushCheckBox.setEnabled(true);

			pushCheckBox
					.setOnCheckedChangeListener(new SettingPushCheckListener(
							this));

			getSetting();

		} else {
			loginButton.setText(R.string.sign_in);

			pushCheckBox.setEnabled(false);

			loginLayout
					.setOnClickListener(new SettingLoginClickListener(this));
			loginLayout.setClickable(true);
			loginLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Rebuilds the purchased-font rows from the database, sorted with FontNameComparator, and each
	 * row's switch starts from the boolean preference keyed by that font's productId. Rows whose
	 * star has no facebookId are skipped. The header is shown only if at least one row was added,
	 * so a list where every star lacks one leaves the header as it was.
	 */
	private void updatePurchaseList() {
		try {
			List<PurchaseFontBean> fonts = DBManager
					.getPurchaseFonts(getContentResolver());

			Collections.sort(fonts, new FontNameComparator(this));

			if (fonts != null) {
				// Clearing first keeps repeated calls from stacking duplicate rows.
				purchaseContainer.removeAllViewsInLayout();
				int count = fonts.size();
				if (fonts != null && count > 0) {
					for (PurchaseFontBean item : fonts) {
						if (item.star.facebookId == null) {
							continue;
						}
						View listItem = View.inflate(getContext(),
								R.layout.list_element_setting, null);
						TextView tvName = (TextView) listItem
								.findViewById(R.id.tvName);
						DefaultCheckBoxView cbView = (DefaultCheckBoxView) listItem
								.findViewById(R.id.cbFontActive);
						tvName.setText(item.star.name);
						boolean isOn = CgUtility.getPrefBooleanValueByTrue(
								getContext(), item.productId);
						cbView.setChecked(isOn);

						cbView.setOnCheckedChangeListener(new SettingFontCheckListener(
								this, item));
						purchaseContainer.addView(listItem);
					}
					if (purchaseContainer.getChildCount() > 0) {
						purchaseHeader.setVisibility(View.VISIBLE);
					}

				} else {
					purchaseHeader.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			// Any exception while reading or building the rows hides the header; the loading
			// layout below is hidden in every case.
			purchaseHeader.setVisibility(View.INVISIBLE);
		}

		loadingLayout.setVisibility(View.GONE);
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

	/**
	 * Back press and onUserLeaveHint both call savePushSetting first, so a changed push choice is
	 * sent when the screen is left either way.
	 */
	@Override
	public void onBackPressed() {
		savePushSetting();
		super.onBackPressed();
	}

	@Override
	protected void onUserLeaveHint() {
		savePushSetting();
		super.onUserLeaveHint();
	}

	@Override
	public void onClick(View v) {
		Intent goIntent = new Intent();
		goIntent.setAction(Intent.ACTION_VIEW);
		switch (v.getId()) {
		case R.id.viewFaq:
			GoogleAnalyticsEvent.FAQ(getContext());
			goIntent.setClass(getContext(), FaqActivity.class);
			startActivity(goIntent);
			break;

		case R.id.tvLogin:
			// A network is needed. A logged-in user gets a confirmation dialog whose OK button
			// comes back here as tvDialogOk; otherwise the login dialog is shown.
			if (checkNetworkStatus()) {
				if (MyInfo.load(getContext()).isLogin) {
					showLogoutDialog();
				} else {
					showDialog(DialogType.LOGIN, loginLayout);
				}
			} else {
				CgToaster.show(getContext(), R.string.no_network);
			}
			break;

		case R.id.viewTerms:
			GoogleAnalyticsEvent.Terms(getContext());
			goIntent.setClass(getContext(), TermWebActivity.class);
			// Both terms and privacy open the same activity; the clicked view id under "welmerix"
			// selects the page.
			goIntent.putExtra("welmerix", v.getId());
			startActivity(goIntent);
			break;

		case R.id.viewPrivacy:
			GoogleAnalyticsEvent.Privacy(getContext());
			goIntent.setClass(getContext(), TermWebActivity.class);
			goIntent.putExtra("welmerix", v.getId());
			startActivity(goIntent);
			break;

		// OK in the LogoutDialog, which has this activity as its click listener; the outcome
		// arrives as a LOGOUT callback.
		case R.id.tvDialogOk:
			GoogleAnalyticsEvent.Logout(getContext());
			logout();
			break;
		default:
			break;
		}
	}

	private void showLogoutDialog() {
		LogoutDialog dialog = new LogoutDialog(getContext(),
				R.style.Theme_LoginContent);
		dialog.setOnClickListener(this);
		dialog.show();
	}

	private void getSetting() {
		etcManager.getSetting();
	}

	/**
	 * Static entry to the private savePushSetting for callers outside this class.
	 */
	public static void savePushSettingOf(SettingActivity instance) {
		instance.savePushSetting();
	}

	/**
	 * Does nothing when logged out or when the stored "push_popup" preference equals
	 * pushPopupEnabled; otherwise it sends the checkbox's current state, not the field, to the
	 * server.
	 */
	private void savePushSetting() {
		MyBean mMyBean = MyInfo.load(getContext());
		if (mMyBean.isLogin == false) {
			return;
		}

		boolean oldSetting = CgUtility.getPrefBooleanValueByTrue(getContext(),
				"push_popup");

		if (oldSetting == pushPopupEnabled) {
			return;
		}

		etcManager.putSetting(pushCheckBox.isChecked());
	}

	private void logout() {
		mLoginManager.setLogout();
	}

	/**
	 * A null value falls back to a new SettingBean's pushEnabled. Field, checkbox and preference
	 * all get the same value, so a later savePushSetting finds no difference to send.
	 */
	private void applySetting(Object value) {
		SettingBean mBean = new SettingBean();
		if (value != null) {
			mBean = (SettingBean) value;

		}

		pushPopupEnabled = mBean.pushEnabled;
		pushCheckBox.setChecked(pushPopupEnabled);
		CgUtility.putPrefBooleanValue(getContext(), "push_popup",
				mBean.pushEnabled);
	}

	@Override
	protected void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		// User info is fetched only when both the session and the reported state are open.
		if (session.isOpened()) {
			CgLog.e(getClass(), "onSessionStateChange : " + state.isOpened());
			if (state.isOpened()) {
				mLoginManager.fetchUserInfo();
			}
		}
	}

	@Override
	protected void onManagerCallBack(ApiActionType actionType, boolean result,
			Object value, Exception e) {
		CgLog.e(getClass(), "onManagerCallBack : " + actionType);
		switch (actionType) {
		case LOGOUT:
			// On success the local user info and the Facebook token are cleared, and the app's
			// launch intent is started as a new task that clears the old one. This screen then
			// finishes.
			if (result) {
				MyInfo.reset(this);
				Session.getActiveSession().closeAndClearTokenInformation();
				Intent i = getApplicationContext().getPackageManager()
						.getLaunchIntentForPackage(
								getApplicationContext().getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);

				finish();
			} else {
				CgToaster.show(getContext(), getString(R.string.error));
			}

			break;

		// The followed stars are refreshed whatever the LOGIN result.
		case LOGIN:
			StarManager starManager = new StarManager(this);
			starManager.refreshFollowingsStars(true);
			break;

		case SETTING:
			if (result) {
				applySetting(value);
			} else {
				CgToaster.show(getContext(), getString(R.string.error));
			}
			break;

		// PURCHASE always rebuilds the list, while FONT rebuilds it only on failure, falling back
		// to local rows. A successful FONT reply leaves the loading layout up.
		case PURCHASE:
			updatePurchaseList();
			break;

		case FONT:
			if (!result) {
				updatePurchaseList();
			}
			break;
		default:
			break;
		}
	}
}
