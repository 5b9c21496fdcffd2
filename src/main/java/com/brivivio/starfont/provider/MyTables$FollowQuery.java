package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Follow table contract; MyProvider also uses its build for most insert results.
 */
public class MyTables$FollowQuery implements BaseColumns {
        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
                .appendPath("follow").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontfollow";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontfollow";

        /**
         * Column order here sets cursor indexes 0 to 2 for callers that read by position.
         */
        public static String[] PROJECTION = {
        	_ID,
        	"name",
        	"facebookId",
        };
        
        /**
         * Yields "follow/<id>"; MyProvider's insert returns this for most tables.
         */
        public static Uri build(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }
    }
