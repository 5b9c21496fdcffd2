/*
 * Keeps push registration state on the device. Registering saves the push id into the stored user
 * info, and unregistering clears the registrar's server flag. Two helpers read and write booleans
 * in the private starFontPref preferences file.
 */
package com.brivivio.starfont.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyInfo;

public final class ServerUtilities {

	/**
	 * SharedPreference Name.
	 */
	public static final String PREFERENCE = "starFontPref";

	/**
	 * No network call is made here; the method returns true once the id has been saved.
	 */
	public static boolean register(final Context context, final String pushId) {
		// Stores the push id returned by GCM in the local user info.

		CgLog.e("ServerUtilities","registering device (pushId = " + pushId + ")" );

		MyBean m = MyInfo.load( context );
		m.identifier = pushId;
		MyInfo.save(context, m);

		return true;
	}

	/**
	 * Marks this device as no longer registered on the server.
	 */
	public static void unregister(final Context context, final String regId) {
		CgLog.e("ServerUtilities","unregistering device (regId = " + regId + ")" );
		// Only the local flag changes; regId is just logged.
		GCMRegistrar.setRegisteredOnServer(context, false);
	}


	/**
	 * An absent key reads as true; the false branch is reached only if the preferences object is
	 * null.
	 */
	public static boolean getPrefBooleanValueByTrue(Context context, String key){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCE, Activity.MODE_PRIVATE);
		if(pref != null){
			return pref.getBoolean(key, true);
		}else
			return false;
	}

	public static void putPrefBooleanValue(Context context, String key, boolean values){
		SharedPreferences pref = context.getSharedPreferences(PREFERENCE, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(key, values);
		// commit writes synchronously, blocking until the preferences file is saved.
		edit.commit();
	}
}
