/*
 * Holds request id numbers and the API endpoint URLs. Each server URL is a scheme,
 * Config.API_SERVER_ADDRESS, "api/v1" and a path, using https when Config.API_SSL is true. Entries
 * containing %s or %d are format templates for the caller to fill with String.format.
 */
package com.brivivio.starfont.http;

import com.brivivio.starfont.app.Config;

public class HttpManager {

	/**
	 * The ids are distinct ints: 101 for the test, 1000 to 1015 and 1017 for server calls, and
	 * 2001 to 2003 for Graph paging; 1016 is not assigned.
	 */
	public static final int HTTP_REQUEST_GET_TEST = 101;
	
	/* Account begin */
	public static final int HTTP_REQUEST_POST_FACEBOOKLOGIN = 1000;
	public static final int HTTP_REQUEST_POST_LOG_OUT = 1001;
	public static final int HTTP_REQUEST_POST_PURCHASES = 1002;
	public static final int HTTP_REQUEST_POST_PURCHASES_INAPP = 1003;
	/* Account end */
	
	/* Info begin */
	public static final int HTTP_REQUEST_GET_INFO = 1004;
	public static final int HTTP_REQUEST_GET_FONTS = 1005;
	public static final int HTTP_REQUEST_GET_FONTS_ID = 1006;
	public static final int HTTP_REQUEST_GET_STARS = 1007;
	public static final int HTTP_REQUEST_GET_STARS_ID = 1008;
	/* Info end */

	/* Follow begin */
	public static final int HTTP_REQUEST_POST_FOLLOW = 1009;
	public static final int HTTP_REQUEST_POST_UNFOLLOW = 1010;
	/* Follow end */
	
	/* Device, Setting begin */
	public static final int HTTP_REQUEST_GET_DEVICE = 1011;
	public static final int HTTP_REQUEST_POST_DEVICE = 1012;
	public static final int HTTP_REQUEST_GET_SETTING = 1013;
	public static final int HTTP_REQUEST_PUT_SETTING = 1014;
	/* Device, Setting end */
	
	/* ETC begin */
	public static final int HTTP_REQUEST_GET_FAQ = 1015;
	/**
	 * These FAQ paths are relative, with no scheme or API base, unlike the other URLs.
	 */
	public static final String HTTP_REQUEST_GET_FAQ_KR_URL = "ko-kr/faq.json";
	public static final String HTTP_REQUEST_GET_FAQ_US_URL = "en-us/faq.json";
	/* ETC end */

	public static final int HTTP_REQUEST_GET_FOLLOWS = 1017;
	
	/* Facebook Graph ID Paging begin */
	public static final int HTTP_REQUEST_GET_FB_NEXT = 2001;
	public static final int HTTP_REQUEST_GET_FB = 2002;
	public static final int HTTP_REQUEST_GET_FB_FEED = 2003;
	/* Facebook Graph ID Paging end */
	
	
	
	
	private static final String serverAddress = Config.API_SERVER_ADDRESS;
	private static final String scheme = Config.API_SSL ? "https://" : "http://";
	private static final String apiBase = serverAddress + "api/v1";
	
	public static final String HTTP_REQUEST_GET_TEST_URL = scheme + apiBase + "/stars";
	
	/* Account begin */
	public static final String HTTP_REQUEST_POST_FACEBOOKLOGIN_URL = scheme + apiBase + "/Account/FacebookLogin";
	public static final String HTTP_REQUEST_POST_LOG_OUT_URL = scheme + apiBase + "/Account/Logout";
	public static final String HTTP_REQUEST_POST_PURCHASES_URL = scheme + apiBase + "/purchases/";
	/**
	 * The purchases URL ends in "/", so appending gives ".../purchases/validate/inapp".
	 */
	public static final String HTTP_REQUEST_POST_PURCHASES_INAPP_URL = HTTP_REQUEST_POST_PURCHASES_URL + "validate/inapp";
	/* Account end */
	
	/* Info begin */
	public static final String HTTP_REQUEST_GET_INFO_URL = scheme + apiBase + "/info";
	public static final String HTTP_REQUEST_GET_FONTS_URL = scheme + apiBase + "/fonts";
	/**
	 * Formatting with "12" gives ".../fonts/12"; the stars template works the same way.
	 */
	public static final String HTTP_REQUEST_GET_FONTS_ID_URL = HTTP_REQUEST_GET_FONTS_URL + "/%s";
	public static final String HTTP_REQUEST_GET_STARS_URL = scheme + apiBase + "/stars";
	public static final String HTTP_REQUEST_GET_STARS_ID_URL = HTTP_REQUEST_GET_STARS_URL + "/%s";
	/* Info end */

	/* Follow begin */
	public static final String HTTP_REQUEST_GET_FOLLOWS_URL = scheme + apiBase + "/follows";
	/**
	 * The id sits in the middle of the path, for example "7" gives ".../follows/7/follow" here and
	 * ".../follows/7/unfollow" below.
	 */
	public static final String HTTP_REQUEST_POST_FOLLOW_URL = scheme + apiBase + "/follows" + "/%s/follow";
	public static final String HTTP_REQUEST_POST_UNFOLLOW_URL = scheme + apiBase + "/follows" + "/%s/unfollow";
	/* Follow end */
	
	/* Device, Setting begin */
	public static final String HTTP_REQUEST_GET_DEVICE_URL = scheme + apiBase + "/device";
	public static final String HTTP_REQUEST_POST_DEVICE_URL = scheme + apiBase + "/device";
	
	public static final String HTTP_REQUEST_GET_SETTING_URL = scheme + apiBase + "/setting";
	public static final String HTTP_REQUEST_PUT_SETTING_URL = scheme + apiBase + "/setting";
	/* Device, Setting end */
	
	/* Facebook Graph ID Paging begin */
    public static final String HTTP_REQUEST_GET_FB_URL = scheme + apiBase + "/fb/%s";
    /**
     * Takes two arguments in order, a string id and then an integer, for example "abc" and 2 give
     * ".../fb/abc/feed/2".
     */
    public static final String HTTP_REQUEST_GET_FB_FEED_URL = HTTP_REQUEST_GET_FB_URL + "/feed/%d";
    /* Facebook Graph ID Paging end */
}
