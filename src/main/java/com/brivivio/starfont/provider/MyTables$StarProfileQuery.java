package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The path keeps its camel case because matching against "starProfile" is exact.
 */
public class MyTables$StarProfileQuery implements BaseColumns {
	    public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	            .appendPath("starProfile").build();

	    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontstarProfile";
	    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontstarProfile";

	    /**
	     * Builds "starProfile/<id>"; the provider has no pattern for it, so it matches nothing.
	     */
	    public static Uri build(String id) {
	        return CONTENT_URI.buildUpon().appendPath(id).build();
	    }
	}
