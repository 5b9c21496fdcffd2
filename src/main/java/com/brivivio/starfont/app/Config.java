/*
 * Holds build-time constants read across the app; only the API server address can vary at run
 * time, and it is read once from a system property when the class loads.
 */
package com.brivivio.starfont.app;

/**
 * Build-time settings: the API server, push, ads, Facebook and analytics.
 */
public class Config {
	/**
	 * Being static final literals, these booleans are inlined into callers at compile time, so
	 * changing one needs a rebuild.
	 */
	public static final boolean DEBUG = false;

	/**
	 * host[:port]/ of the API server, with the trailing slash; the system property starfont.server overrides it.
	 */
	public static final String API_SERVER_ADDRESS = System.getProperty("starfont.server", "127.0.0.1:18080/");
	public static final boolean API_SSL = false;

	public static final String GCMSENDER_ID = "123456789012";
	public static final String ADLIB_KEY = "starfont-adlib-key";
	public static final String FACEBOOK_APP_ID = "100000000000001";
	public static final boolean GOOGLE_ANALITYCS = true;
}
