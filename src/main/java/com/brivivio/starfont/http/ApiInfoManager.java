/*
 * Fetches the server info record, stores it in the saved user data and then starts a font list
 * request. getApiInfo tags the shared action type as API_INFO. When online it queues a Volley GET;
 * when offline it shows a toast and reports failure through the callback at once. The static
 * onInfoLoaded and goToMarket methods let listener classes reach the private saveInfo and
 * openMarket steps.
 */
package com.brivivio.starfont.http;

import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request.Method;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.model.InfoBean;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyInfo;

import unnamed.ApiInfoErrorListener;
import unnamed.ApiInfoVersionListener;
import unnamed.InfoTypeToken;

public class ApiInfoManager extends BaseManager {

	public ApiInfoManager(BaseActivity activity) {
		super(activity);
	}
	
	public void getApiInfo() {
		mActionType = ApiActionType.API_INFO;
		final GsonRequest<Object> jsonRequest 
			= new GsonRequest<Object>(getActivity(), Method.GET, HttpManager.HTTP_REQUEST_GET_INFO_URL, new InfoTypeToken(this), 
					new ApiInfoVersionListener(this), new ApiInfoErrorListener(this));

		if(checkNetworkStatus()) getRequestQueue().add(jsonRequest);
		else {
			showToast(R.string.noti_network_fail);
			// Reports failure with no data and no error, so a caller waiting on this action is
			// still told the request was never sent.
			if(mCallback != null) mCallback.callBack(mActionType, false, null, null);
		}
	}
	
	// Entry point for the info request listener.
	public static void onInfoLoaded(ApiInfoManager manager, InfoBean infoBean) {
		manager.saveInfo(infoBean);
	}
	
	private void saveInfo(InfoBean infoBean){
		// Load, change, save: the other fields of the stored record are kept and only infoBean is
		// replaced.
		MyBean myBean = MyInfo.load(getActivity());
		myBean.infoBean = infoBean;
		MyInfo.save(getActivity(), myBean);
		// The font request starts only after the info is saved, and it is sent before the callback
		// hears of success.
		new FontManager(getActivity()).getFonts();
		
		if(mCallback != null) mCallback.callBack(mActionType, true, null, null);
	}
	
	// Entry point for the request listeners that send the user to the market.
	public static void goToMarket(ApiInfoManager manager) {
		manager.openMarket();
	}
	
	private void openMarket() {
	    // The store link is built from this app's own package name, and the current activity is
	    // finished right after the store view is launched.
	    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
	    Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
	    getActivity().startActivity(gotoMarket);
	    getActivity().finish();
	}
}
