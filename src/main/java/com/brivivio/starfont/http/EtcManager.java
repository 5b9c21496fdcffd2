/*
 * Requests the FAQ list and reads or updates the push setting on the API server through the shared
 * Volley queue. Each method builds a request tied to this manager and adds it only when the
 * network is connected. Responses go to listener classes built with this manager. getSetting and
 * putSetting both tag the action type as SETTING, while getFAQ leaves it unchanged.
 */
package com.brivivio.starfont.http;

import com.android.volley.Request.Method;
import com.brivivio.starfont.activity.BaseActivity;

import unnamed.EtcEmptyErrorListener;
import unnamed.EtcEmptyListener;
import unnamed.EtcFaqListener;
import unnamed.EtcHeadersRequest;
import unnamed.EtcSettingListener;
import unnamed.EtcSettingTypeToken;
import unnamed.FaqListTypeToken;
import unnamed.PushSettingRequest;
import unnamed.SettingTypeToken;

public class EtcManager extends BaseManager {

	public EtcManager(BaseActivity activity) {
		super(activity);
	}
	
	public void getFAQ(String url) {
		// The caller supplies the whole URL, and the request goes out through a custom request
		// class rather than a plain GsonRequest.
		EtcHeadersRequest jsonRequest = new EtcHeadersRequest(this,
				getActivity(), Method.GET, url, new FaqListTypeToken(this),
				new EtcFaqListener(this),
				DefaultErrorListener);
		if (checkNetworkStatus())
			getRequestQueue().add(jsonRequest);
	}
	
	public void getSetting() {
		mActionType = ApiActionType.SETTING;
		final GsonRequest<?> jsonRequest 
			= new GsonRequest<>(getActivity(), Method.GET, HttpManager.HTTP_REQUEST_GET_SETTING_URL, new SettingTypeToken(this), 
					new EtcSettingListener(this), DefaultErrorListener);
		
		if(checkNetworkStatus())getRequestQueue().add(jsonRequest);
	}
	
	public void putSetting(boolean pushNotificationEnabled) {
		mActionType = ApiActionType.SETTING;
		// The flag is passed to the request object that builds the PUT; success and failure use
		// their own listeners rather than the default error listener.
		final PushSettingRequest jsonRequest 
			= new PushSettingRequest(this, getActivity(), Method.PUT, HttpManager.HTTP_REQUEST_PUT_SETTING_URL, new EtcSettingTypeToken(this), 
					new EtcEmptyListener(this), new EtcEmptyErrorListener(this), pushNotificationEnabled);
		
		if(checkNetworkStatus()) getRequestQueue().add(jsonRequest);
	}
}
