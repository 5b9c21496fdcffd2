/*
 * Reads and registers this device's record on the API server through the shared Volley queue.
 * checkDevice fetches the stored device, and postDevice sends a registration id. Both are skipped
 * without notice when offline, and their results go to listener classes built with this manager.
 * isSameDevice compares a returned record with a local identifier.
 */
package com.brivivio.starfont.http;

import com.android.volley.Request.Method;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.model.Device;

import java.util.ArrayList;

import unnamed.DeviceBindingRequest;
import unnamed.DeviceBindingTypeToken;
import unnamed.DeviceResponseListener;
import unnamed.DeviceTypeToken;
import unnamed.PutDeviceListener;

public class DeviceManager extends BaseManager {

	private static final String TAG = DeviceManager.class.getSimpleName();
	
	public DeviceManager(BaseActivity activity) {
		super(activity);
		
	}

	public static String getTag() {
		return TAG;
	}
	
	public void checkDevice() {
		CgLog.e(getClass(), "checkDevice");
		GsonRequest<Device> jsonRequest
		 	= new GsonRequest<Device>
			(getActivity(), Method.GET, HttpManager.HTTP_REQUEST_GET_DEVICE_URL, new DeviceTypeToken(this),
					new DeviceResponseListener(this), DefaultErrorListener);
		if(checkNetworkStatus())
			getRequestQueue().add(jsonRequest);
	}
	
	public static boolean isSameDevice(Device device, String identifier){
		return matchesDevice(device, identifier);
	}
	
	/**
	 * True only when the device is not null, its type is exactly "Android" and its identifier
	 * equals the given one; for example type "Android" with identifier "abc" against "abc" gives
	 * true, while a null identifier argument gives false.
	 */
	private static boolean matchesDevice(Device device, String identifier){
		if(device == null) return false;
		return device.type.equals("Android") && device.identifier.equals(identifier) ? true : false;
	}
	
	public void postDevice(String registrationId) {
		CgLog.e(getClass(), "postDevice");
		// The registration id is passed to the request object, which builds the POST body; the
		// manager itself is passed in as well.
		DeviceBindingRequest jsonRequest
		 	= new DeviceBindingRequest(this, getActivity(), Method.POST, HttpManager.HTTP_REQUEST_POST_DEVICE_URL, new DeviceBindingTypeToken(this),
					new PutDeviceListener(this), DefaultErrorListener, registrationId);
		if(checkNetworkStatus())
			getRequestQueue().add(jsonRequest);
	}
	
	
}
