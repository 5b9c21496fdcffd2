package com.welmerix.sdk.utils;

/**
 * SDK에서 전반적으로 사용하는 상수값 등을 관리한다. 
 */
public class CgConstants {
	/**
	 * 기본값 설정용 상수.
	 */
    public static final String PARAM_DEFAULT = "welmerix";
    /**
     * DESC 정렬용 상수.
     */
    public static final String DESC_ORDERBY = " DESC";
    /**
     * (임시) 성공.
     */
    public static final int RESPONSE_RESULT_OK					= 100;
    /**
     * (임시) 실패.
     */
	public static final String RESPONSE_RESULT_FAIL				= "-100";
	/**
     * (임시) 검색 실패.
     */
	public static final String RESPONSE_RESULT_SEARCH_FAIL 			= "-101";
	/**
	 * Unlike RESPONSE_RESULT_OK, which is an int, the failure codes are strings, so a result is
	 * compared as text for these and as a number for success.
	 */
	public static final String RESPONSE_RESULT_ERROR			= "-102";
    
    /*
     * Shared Preference Name
     */
    public static final String PREF_PREFERENCE 	 	= "appPref";
    /**
     * Keys stored inside the preference file named by PREF_PREFERENCE.
     */
    public static final String PREF_UUID 			= "uuid";
    public static final String PREF_MY_PHONE_NUMBER	= "myPhoneNumber";
    public static final String PREF_TEXTURE_SIZE 	= "textureSize";
    
    /**
     * Not final, so any code can replace this default at runtime.
     */
    public static int MAX_TEXTURE_SIZE = 4096;

}
