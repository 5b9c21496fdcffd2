package com.brivivio.starfont.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.internal.Utility;
import com.google.analytics.tracking.android.EasyTracker;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.Config;
import com.brivivio.starfont.gcm.GCMIntentService;
import com.brivivio.starfont.gcm.GCMRegistrar;
import com.brivivio.starfont.http.ApiInfoManager;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.DeviceManager;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.PushBean;
import com.brivivio.starfont.ui.GetMaxTextureSizeSurfaceView;
import com.brivivio.starfont.util.FacebookAuth;
import com.brivivio.starfont.util.MyInfo;

import java.util.Arrays;

import unnamed.GcmRegisterTask;
import unnamed.StartAdRunnable;
import unnamed.StartMainRunnable;

/**
 * The Class IntroActivity.
 */
public class IntroActivity extends BaseActivity{
	
	/** The register task. */
	private AsyncTask<Void, Void, Void> registerTask;
	
	/** The handler. */
	private Handler handler = new Handler();
	
	/** The delayed runnable. */
	private Runnable delayedRunnable;
	
	/** The push bean. */
	private PushBean pushBean;
    
    
    /* (non-Javadoc)
     * @see com.brivivio.starfont.activity.BaseActivity#defaultSetup()
     */
    @Override
	protected void defaultSetup() {
    	
		super.defaultSetup();
		
		// 스토리 및 사진탭 갱신 초기화
		CgUtility.putPrefBooleanValue(getContext(), "feeds_refresh", false);
		
		//In-app Biling 
		Intent serviceIntent =
		          new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		
		// Without a stored Facebook token, the auto-login path in onManagerCallBack cannot work,
		// so the cached login flag is cleared first.
		if(MyInfo.load(getContext()).facebook_Token == null) {
			MyInfo.load(getContext()).isLogin = false;
		}
        
        // A non-null extra means the app was opened from a push notification, so the pending
        // message count is reset to zero here.
        pushBean = (PushBean) getIntent().getSerializableExtra("welmerix");
        if(pushBean != null) {
        	GCMIntentService.numMessages = 0;
        }
        
        registerGcm();
		
		// facebook update
        Session session = Session.getActiveSession();
        // A session that is missing or closed cannot be reopened. A new one is built from the app
        // id in the manifest metadata, so later login checks have a session to query.
        if (session == null || session.getState().isClosed()) {      
            Session.setActiveSession(new Session.Builder(getContext())
              .setApplicationId(Utility.getMetadataApplicationId(getContext())).build());
        }
	}

	
	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onCreateOnbase(android.os.Bundle)
	 */
	@Override
	protected void onCreateOnbase(Bundle savedInstanceState) {
		super.onCreateOnbase(savedInstanceState);
        setContentView(R.layout.activity_intro);
        
        // glsurfaceview 초기화를 위한 부분
        ViewGroup layout = (ViewGroup)findViewById(R.id.base_panel);
        // The surface view is added only to measure the maximum GL texture size. It needs a real
        // window to get a GL context, so it goes into the layout.
        layout.addView(new GetMaxTextureSizeSurfaceView(getContext()));
         
		// api refresh
		new ApiInfoManager(this).getApiInfo();
		
        // 친구페이지지 모든 정보 가져 오기
		new StarManager(this).getStars();
	}
	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onStart()
	 */
	@Override
	public void onStart() {
		
		super.onStart();
		
		if(Config.GOOGLE_ANALITYCS)
			EasyTracker.getInstance(this).activityStart(this);
	}
	
	
	/* (non-Javadoc)
	 * @see com.brivivio.starfont.activity.BaseActivity#onStop()
	 */
	@Override
	public void onStop() {
		
		super.onStop();
		
		if(Config.GOOGLE_ANALITYCS)
			EasyTracker.getInstance(this).activityStop(this);
	}

    
    /* (non-Javadoc)
     * @see com.brivivio.starfont.activity.BaseActivity#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
    }



	// Registers with GCM, or registers the existing id on the server when needed.
    private void registerGcm() {
        // An empty id means this device has never registered with GCM. Registering only starts the
        // request here; the id is not returned by this call.
        String regId = GCMRegistrar.getRegistrationId(this);
        if (regId.equals("")) {
            GCMRegistrar.register(this, Config.GCMSENDER_ID);
        } else {
        	// The id already exists locally, but the server may not have stored it yet. The server
        	// call runs on an AsyncTask so the UI thread is not blocked.
        	if (!GCMRegistrar.isRegisteredOnServer(this)) {
        		// Try to register again, but not in the UI thread.
        		registerTask = new GcmRegisterTask(this, regId);
        		registerTask.execute(new Void[0]);
        	}
        }
    }

    
    /* (non-Javadoc)
     * @see com.brivivio.starfont.activity.BaseActivity#onSessionStateChange(com.facebook.Session, com.facebook.SessionState, java.lang.Exception)
     */
    @Override
    protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
    	
		if (session.isOpened() && state.isOpened()) {
			mLoginManager.fetchUserInfo();
		}
    }
    
    
    /* (non-Javadoc)
     * @see com.brivivio.starfont.activity.BaseActivity#onManagerCallBack(com.brivivio.starfont.http.BaseManager.ApiActionType, boolean, java.lang.Object, java.lang.Exception)
     */
	@Override
	protected void onManagerCallBack(ApiActionType type, boolean success,
			Object jsonModel, Exception e) {
		
		switch (type) {
		case API_INFO:
			
			// Whether the API info call succeeds or fails, the user still moves on. When online
			// with ads enabled they go to StartAdRunnable, otherwise to StartMainRunnable.
			if (success){
				if(MyInfo.load(getContext()).isLogin) {
					CgLog.e(getClass(), "MyInfo.load(getContext()) : " + MyInfo.load(getContext()).toString());
					CgLog.e(getClass(), "facebook AUTO login");
					// 권한이 모두 있을경우
					if(mLoginManager.checkPermissions(Arrays.asList(FacebookAuth.PERMISSION_LIKE))) {
						new DeviceManager(this).checkDevice();
						if(checkNetworkStatus() && MyInfo.load(getContext()).infoBean.androidAdEnabled) {
							scheduleMainScreen();
						} else {
							scheduleLoginScreen();
						}
					} else {
						CgLog.e(getClass(), "facebook AUTO login else");
					}
				}
				// 로그인되지 않은 경우
				else {
					if(checkNetworkStatus() && MyInfo.load(getContext()).infoBean.androidAdEnabled) {
						scheduleMainScreen();
					} else {
						scheduleLoginScreen();
					}
				}
				
			}
			
			else {
				// 실패 하더라도고
				if(checkNetworkStatus() && MyInfo.load(getContext()).infoBean.androidAdEnabled) {
					scheduleMainScreen();
				} else {
					scheduleLoginScreen();
				}
			}
			break;
		// After a login, the followed stars are refreshed and then the same ad-or-main choice is
		// made as for API_INFO.
		case LOGIN:
			
			CgLog.e(getClass(), " ------ LOGIN ----------");
			// 친구페이지지 모든 정보 가져 오기
			new StarManager(this).refreshFollowingsStars(true);
			
			if(checkNetworkStatus() && MyInfo.load(getContext()).infoBean.androidAdEnabled) {
				scheduleMainScreen();
			} else {
				scheduleLoginScreen();
			}
			
			break;
		}
	}
	
	
	/**
	 * Posts {@link StartAdRunnable} after a short delay.
	 */
	private void scheduleMainScreen() {
		// The runnable is kept in a field so onBackPressed can cancel it. Only the most recent one
		// is kept, so an earlier post would not be cancelled.
		delayedRunnable = new StartAdRunnable(this);
        handler.postDelayed(delayedRunnable, 700L);
	}
	
	
	/**
	 * Posts {@link StartMainRunnable} after a short delay.
	 */
	private void scheduleLoginScreen() {
		delayedRunnable = new StartMainRunnable(this);
        handler.postDelayed(delayedRunnable, 700L);
	}
	

	/**
	 * Cancels the pending delayed runnable before going back.
	 */
	@Override
	public void onBackPressed() {
		// Removing the pending runnable stops the next screen from opening after the user has
		// already left the intro.
		if (delayedRunnable != null) {
			handler.removeCallbacks(delayedRunnable);
		}
		super.onBackPressed();
	}
	
	
	/**
	 * Gets the push bean.
	 * 
	 * @param host the host
	 * @return the push bean
	 */
	public static PushBean getPushBean(IntroActivity host) {
		return host.pushBean;
	}
	
	
	/**
	 * Sets the register task.
	 * 
	 * @param host the host
	 * @param task the task
	 */
	public static void setRegisterTask(IntroActivity host, AsyncTask task) {
		host.registerTask = task;
	}
	
}
