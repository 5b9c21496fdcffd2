/*
 * Lazily builds one shared Gson that converts Joda DateTime values through a custom adapter.
 * Because the getter is synchronized, only the first caller builds it.
 */
package com.brivivio.starfont.util;

import com.welmerix.sdk.utils.DateTimeTypeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

public class MyGson {

	private static Gson gsonInstance;
	
	private MyGson() {
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
		gsonInstance = gsonb.create();
	}

	public static synchronized Gson getInstance() {
		if (gsonInstance == null) {
		    new MyGson();
		}
		
		return gsonInstance;
	}

}
