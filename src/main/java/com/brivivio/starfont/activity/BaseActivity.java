package com.brivivio.starfont.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.util.IabHelper;
import com.welmerix.sdk.activity.CgBaseActivity;
import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.welmerix.sdk.utils.CgUtility.NetworkStatus;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.dialog.FacebookLoginDialog;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.LoginManager;
import com.brivivio.starfont.util.FacebookAuth;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

import java.util.Arrays;

import unnamed.SessionStatusListener;
import unnamed.ManagerCallBackListener;
import unnamed.BillingServiceConnection;
import unnamed.FacebookSessionCallback;
import unnamed.LoginDialogClickListener;

/***
 * Base activity for app
 */
public abstract class BaseActivity extends CgBaseActivity {
	
	private static final String TAG = BaseActivity.class.getSimpleName();

	protected Handler mHandler = new Handler();
	
	/** Facebook ui helper for the activity when session state changes */
	private UiLifecycleHelper uiHelper;
	/** Callback for Facebook dialogs of the activity */
	private FacebookDialog.Callback dialogCallback;

	/** Facebook session state callback */
	private Session.StatusCallback sessionCallback = new SessionStatusListener(this);
	/** API manager callback */
	private BaseManager.ManagerCallBack managerCallback = new ManagerCallBackListener(this);
	
	/**
	 * 내부 로그인 관련하여 사용될 Facebook 로그인 관련 매니저
	 */
	public LoginManager mLoginManager;
	
	/** 인 앱 결제 관련 서비스 연결자*/
	protected ServiceConnection mServiceConn = new BillingServiceConnection(this);
	/** 인 앱 결제 관련 오픈된 서비스*/
	public IInAppBillingService mIInAppService;
	/** 인 앱 결제 관련 헬퍼*/
	public IabHelper mHelper;
	
	/** 
	 * 페이스북 로그인시에 보여질 다이얼로그 타입
	 */
	public enum DialogType {
		LOGIN, PERMISSION, SESSION
	}
	
	public static String getTag() {
		return TAG;
	}
	
	@Override
	protected void defaultSetup() {
		// init facebook manager
		mLoginManager = new LoginManager(this);
	}

	/**
	 * The Facebook helper must be created here, because onResume, onPause, onActivityResult,
	 * onSaveInstanceState and onDestroy all call it without a null check.
	 */
	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		// facebook uihelper 초기화
		uiHelper = new UiLifecycleHelper(this, new FacebookSessionCallback(this));
		uiHelper.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// If an opened or closed session already exists, force a session state refresh.
        Session session = Session.getActiveSession();
        // Only opened or closed sessions are replayed; a session still opening reports through its
        // own callback.
        if (session != null &&
               (session.isOpened() || session.isClosed())) {
            onSessionStateChange(session, session.getState(), null);
        }
        // The refresh above runs before the helper resumes, so subclasses see the current state
        // first.
        uiHelper.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 다이얼로그의 콜백이 설정되어 있다면..다이얼로그 콜백과 함께 호출
		if (dialogCallback != null) {
			uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
		} else {
			uiHelper.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
		
		// The billing service is unbound only once a service has been received, since
		// mIInAppService stays null until then.
		if (mIInAppService != null) {
			unbindService(mServiceConn);
		}
		
		if (mHelper != null) {
			mHelper.dispose();
		}
		// Cleared even when already null so later code never reuses a disposed helper.
		mHelper = null;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

	/**
	 * 네트워크가 연결되었는지 체크한다.
	 * 
	 * @return TRUE 라면 네트워크가 연결된 상태
	 * 
	 * @see CgUtility
	 */
	public boolean checkNetworkStatus() {
		return CgUtility.getNetworkStatus(getContext()) == NetworkStatus.CONNECTED;
	}
	
	/**
	 * 페이스북 로그인시에 보여줄 다이얼로그를 보여줄 때, check 타입에 따라 보여지는 다이얼로그 타입을 결정할 수 있다.
	 * @param checkType check 타입이며 다이얼로그 스타일을 결정
	 * @see #DialogType
	 */
	public void showDialog(DialogType checkType, View callbackview) {
		// SESSION has no branch yet and falls through to the logged default.
		switch(checkType) {
		case LOGIN:
			FacebookLoginDialog dialog = new FacebookLoginDialog(getContext(), R.style.dialog);
			dialog.setOnClickListener(new LoginDialogClickListener(this, dialog, callbackview));
			
			// google analytics 이벤트
			GoogleAnalyticsEvent.LoginPopUp(getContext());
			dialog.show();
			break;
		case PERMISSION:
			// The callback view is stored only when checkPermissions returns true, so it is left
			// unchanged otherwise.
			if (mLoginManager.checkPermissions(Arrays.asList(FacebookAuth.PERMISSION_LIKE))) {
				mLoginManager.setLoginCallbackView(callbackview);
			}
			break;
		default:
			CgLog.e(TAG, String.format("showDialog style \"%s\" is not implemented", checkType));
			break;
		}
	}

	public UiLifecycleHelper getUiHelper() {
		return uiHelper;
	}

	public IInAppBillingService getIInAppBillingService() {
		return mIInAppService;
	}
	
	public Session.StatusCallback getCallback() {
		return sessionCallback;
	}

	/**
	 * Replacing this after onCreate has no effect on uiHelper, which was built with its own
	 * FacebookSessionCallback.
	 */
	public void setCallback(Session.StatusCallback callback) {
		this.sessionCallback = callback;
	}

	public void setCallback(FacebookDialog.Callback callback) {
		this.dialogCallback = callback;
	}

	public BaseManager.ManagerCallBack getCallbak() {
		return managerCallback;
	}

	public void setCallbak(BaseManager.ManagerCallBack callback) {
		this.managerCallback = callback;
	}

	protected abstract void onSessionStateChange(Session session, SessionState state, Exception exception);
	protected abstract void onManagerCallBack(ApiActionType action, boolean result, Object object, Exception exception);

	// Bridges for the callback classes in unnamed/, which cannot reach the protected hooks.
	public static void callSessionStateChange(BaseActivity a, Session session, SessionState state, Exception exception) {
		a.onSessionStateChange(session, state, exception);
	}

	public static void callManagerCallBack(BaseActivity a, ApiActionType action, boolean result, Object object, Exception exception) {
		a.onManagerCallBack(action, result, object, exception);
	}
	
}
