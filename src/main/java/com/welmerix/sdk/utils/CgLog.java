/*
 * Forwards log messages to android.util.Log only while Config.DEBUG is true; otherwise every call
 * does nothing. The single-argument forms always use the fixed tag "welmerix", the tag forms pass
 * the given tag through, and the Class forms derive the tag from the class.
 */
package com.welmerix.sdk.utils;

import android.util.Log;

import com.brivivio.starfont.app.Config;

/**
 * Log 관련 기능을 통합 관리하고, 배포시 혹은 Debug 설정변경시 본 로그 메소드를 사용하여 쉽게 로그 출력여부를 설정할 수 있다.
 */
public class CgLog {
	public static void d(String msg) {
		if(Config.DEBUG) Log.d("welmerix", msg);
	}

	public static void e(String msg) {
		if(Config.DEBUG) Log.e("welmerix", msg);
	}
	
	/**
	 * The message is turned into text with toString() only when Config.DEBUG is true, so a null
	 * msg throws NullPointerException in debug builds and is silently ignored otherwise.
	 */
	public static void v(String tag, Object msg) {
		if(Config.DEBUG) Log.v(tag,msg.toString());
	}
	
	public static void d(String tag, Object msg) {
		if(Config.DEBUG) Log.d(tag,msg.toString());
	}
	
	public static void i(String tag, Object msg) {
		if(Config.DEBUG) Log.i(tag,msg.toString());
	}
	
	public static void w(String tag, Object msg) {
		if(Config.DEBUG) Log.w(tag,msg.toString());
	}
	
	public static void e(String tag, Object msg) {
		if(Config.DEBUG) Log.e(tag,msg.toString());
	}
	
	/**
	 * The tag is the class's simple name, without its package, so two classes with the same name
	 * in different packages log under the same tag.
	 */
	public static void e(Class<?> clazz, Object msg) {
		if(Config.DEBUG) Log.e(clazz.getSimpleName(),msg.toString());
	}
	
	public static void w(Class<?> clazz, Object msg) {
		if(Config.DEBUG) Log.w(clazz.getSimpleName(),msg.toString());
	}
	
	public static void i(Class<?> clazz, Object msg) {
		if(Config.DEBUG) Log.i(clazz.getSimpleName(),msg.toString());
	}
	
	public static void d(Class<?> clazz, Object msg) {
		if(Config.DEBUG) Log.d(clazz.getSimpleName(),msg.toString());
	}
	
	public static void v(Class<?> clazz, Object msg) {
		if(Config.DEBUG) Log.v(clazz.getSimpleName(),msg.toString());
	}
}
