/*
 * Abstract fragment base that gives subclasses a UI handler, a Facebook session callback and an
 * API manager callback, both callbacks built in the constructor around this instance. The callback
 * objects call back through the two static bridge methods, which forward to the abstract hooks.
 * Subclasses therefore receive session changes and manager results only by implementing those
 * hooks. It also keeps a back-press listener and the hosting activity as its context.
 */
package com.brivivio.starfont.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welmerix.sdk.activity.CgBaseActivity;
import com.facebook.Session;
import com.facebook.SessionState;
import com.brivivio.starfont.http.BaseManager;

import unnamed.FacebookSessionCallback2;
import unnamed.FragmentManagerCallback;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	
	protected Handler mHandler = new Handler();
	public Session.StatusCallback sCallback;
	public BaseManager.ManagerCallBack mCallback;
	
	private CgBaseActivity.OnBackClickListener backClickListener;
	private Context context;

	public BaseFragment() {
		// Both callbacks hold this fragment, so they exist from construction on, before any
		// lifecycle method has run.
		sCallback = new FacebookSessionCallback2(this);
		mCallback = new FragmentManagerCallback(this);
	}
	
	protected View setContentView(int layoutResId) {
		// Inflates with no parent, so the root view's layout attributes from the XML are not
		// resolved against a container.
		return getLayoutInflater(getArguments()).inflate(layoutResId, null);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The context is captured only here, so getContext returns null until onCreate has run.
		setContext(getActivity());
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	abstract protected void onSessionStateChange(Session session, SessionState state, Exception exception);
	abstract protected void onManagerCallBack(BaseManager.ApiActionType type, boolean result, Object data, Exception e);

	// Bridges for the callback classes in unnamed/, which cannot reach the protected hooks.
	public static void callSessionStateChange(BaseFragment f, Session session, SessionState state, Exception exception) {
		f.onSessionStateChange(session, state, exception);
	}

	public static void callManagerCallBack(BaseFragment f, BaseManager.ApiActionType type, boolean result, Object data, Exception e) {
		f.onManagerCallBack(type, result, data, e);
	}
	
	public CgBaseActivity.OnBackClickListener getOnBackClickListener() {
		return backClickListener;
	}

	public void setOnBackPressed(CgBaseActivity.OnBackClickListener backClickListener) {
		this.backClickListener = backClickListener;
	}

	public Context getContext() {
		return context;
	}

	private void setContext(Context context) {
		this.context = context;
	}
}
