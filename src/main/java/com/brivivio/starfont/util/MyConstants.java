/*
 * Holds app-wide constants that other code reads by name: request codes for camera and gallery
 * results, temporary and image file names, locale tags, storage paths, preference keys, event
 * names and store URLs. Each value is static final, so the literals are fixed at compile time,
 * while the two storage paths and the number format are built once when the class initializes.
 */
package com.brivivio.starfont.util;

import android.os.Environment;

import com.welmerix.sdk.utils.CgConstants;

import java.io.File;
import java.text.DecimalFormat;

public class MyConstants extends CgConstants {
	public static final String APP_NAME = "StarFont";

	public static final String LANGUGE_KR = "ko-KR";
	public static final String LANGUGE_US = "en-US";

	/**
	 * The two request codes must differ so that a result handler can tell a camera capture from a
	 * gallery pick.
	 */
	public static final int TAKE_CAMERA = 1001;
	public static final int TAKE_GALLERY = 1002;
	public static final String TEMP_IMAGE_FILE = "temp.jpg";
	public static final String TEMP_CROP_FILE = "crop.jpg";
	public static final String TEMP_PROFILE_FILE = "profile.jpg";
	public static final String THUMBNAIL_NAME = "t";

	public static final String TOKEN_PREFIX = "\"";

	public static final String PICTURE_FILTER_JPG = ".jpg";
	public static final String PICTURE_FILTER_PNG = ".png";

	public static final String TEST_JSON = "temp.json";
	public static final String FAQ_JSON = "faq.json";

	public static final String LOCAL_FOLDER_NAME = ".StarFont";
	/**
	 * Both paths are read from external storage once, at class initialization, and joined with the
	 * platform separator, so a later change of the storage root is not seen.
	 */
	public static final String PRIVATE_PATH = Environment.getExternalStorageDirectory().toString() + File.separatorChar + LOCAL_FOLDER_NAME;
	public static final String PUBLIC_FOLDER_NAME = "StarFont";
	public static final String PUBLIC_PATH = Environment.getExternalStorageDirectory().toString() + File.separatorChar + PUBLIC_FOLDER_NAME;

	public static final String INTENT_TYPE_IMAGE = "image/*";
	public static final String DEFAULT_FONT = "NanumGothic.ttf";

	public static final String MARKET_URL = "market://details?id=";
	public static final String HTTP_PROTOCOL = "http://";
	
	public static final String STARFONT_FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * Groups digits in threes and adds a space on each side, so 1234567 formats as " 1,234,567 ".
	 * DecimalFormat is not thread-safe, so this shared instance must be used from one thread at a
	 * time.
	 */
	public static final DecimalFormat D_Format = new DecimalFormat(" ###,### ");

	public static final String FACEBOOK_APP_URL = "market://details?id=com.facebook.katana";
	public static final String FACEBOOK_APP_PACKAGE = "com.facebook.katana";
	public static final String FACEBOOK_PERMISSION_EMAIL = "email";
	public static final String FACEBOOK_PERMISSION_USER_BIRTHDAY = "user_birthday";

	public static final String DEVICE_TYPE = "Android";

	public static final String DEVICE_IS_SAMSUNG = "samsung";
	public static final String SAMSUNG_APPS_URL_PRIFIX = "samsungapps://ProductDetail/";

	public static final int FADE_IN_TIME = 600;
	public static final String PREF_PAYLOAD = "payload";
	public static final String PREF_REFRESH_TIME = "refresh_time";
	public static final String PREF_AD_CLICK_TIME = "ad_click";
	public static final String PREF_SHUFFLE_TIME = "shuffle_time";
	public static final String PREF_PUSH_POPUP = "push_popup";
	public static final String PREF_FEEDS_REFRESH = "feeds_refresh";
	public static final String LIKE_EVENT = "like-event";
	public static final String FOLLOW_EVENT = "follow-event";
	public static final String PURCHASE_EVENT = "purchase-event";

	public static final String PARAM_POSITION = "position";

	public static final long ONE_DAY_MILLILS = 5000l;
	/**
	 * 3600 times 24 gives 86400, the number of seconds in a day.
	 */
	public static final long ONE_DAY = 3600 * 24;

	public static final String STAR_MAIN_IMAGE = "main.jpg";
	public static final String STAR_LIST_IMAGE = "list.jpg";
	public static final String STAR_THUMB_IMAGE = "thumb.jpg";

	public static final int TAG_WIDTH = 56;
}
