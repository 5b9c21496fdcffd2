/*
 * Common base for the request managers: it holds the owning activity, the shared Volley queue, a
 * result callback and the kind of the last action started. The constructor copies the callback
 * from the activity once, so a callback set on the activity later is not seen by managers already
 * built. Subclasses set mActionType before sending and hand it back through ManagerCallBack, so
 * one callback can tell results apart.
 */
package com.brivivio.starfont.http;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.app.MyVolley;

import unnamed.BaseErrorListener;

public abstract class BaseManager {

	public enum ApiActionType {
		NONE,
		API_INFO,
		LOGIN_CANCLE,
		LOGIN,
		LOGOUT,
		STAR,
		STAR_FOLLOWS,
		STAR_FOLLOW,
		STAR_UNFOLLOW,
		STAR_PROFILE,
		FEEDS,
		TEMP_FEEDS,
		FEED_IMAGES,
		FEED_IMAGE,
		COMMENTS,
		LIKES,
		SETTING,
		FONT,
		PURCHASE
	}

	public interface ManagerCallBack {
		public void callBack(ApiActionType actionType, boolean isSuccess, Object data, Exception error);
	}

	/**
	 * May be null; the callers shown check it before use.
	 */
	public ManagerCallBack mCallback;
	
	public ApiActionType mActionType = ApiActionType.NONE;
	
	/**
	 * Shared error listener for requests that need no failure handling of their own; it is built
	 * with this manager.
	 */
	protected Response.ErrorListener DefaultErrorListener = new BaseErrorListener(this);
	
	private RequestQueue requestQueue;

	private BaseActivity activity;

	protected BaseManager(BaseActivity activity){
		this.activity = activity;
		mCallback = activity.getCallbak();
		setRequestQueue(MyVolley.getRequestQueue());
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	private void setRequestQueue(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
	}

	public boolean checkNetworkStatus() {
		// Only CONNECTED counts as online; any other status makes the request methods skip
		// sending.
		if(CgUtility.getNetworkStatus(getActivity()) == CgUtility.NetworkStatus.CONNECTED){
			return true;
		} else {
			return false;
		}
	}
	
	public void showToast(int resId) {
		CgToaster.show(getActivity(), getActivity().getString(resId));
	}

	public BaseActivity getActivity() {
		return activity;
	}
}
