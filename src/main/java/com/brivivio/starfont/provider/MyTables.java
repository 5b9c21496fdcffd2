package com.brivivio.starfont.provider;

import android.net.Uri;

/**
 * Shared authority and base URI used by every table's content URI.
 */
public class MyTables {
	/**
	 * Must equal the authority matched in MyProvider and the provider's registered authority.
	 */
	public static final String CONTENT_AUTHORITY = "com.brivivio.starfont";

	static final Uri BASE_CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);
}
