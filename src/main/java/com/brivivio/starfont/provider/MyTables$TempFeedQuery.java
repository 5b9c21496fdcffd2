package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Temp feed table contract, with a projection and a sort order for a capped newest-first read.
 */
public class MyTables$TempFeedQuery implements BaseColumns {
        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
                .appendPath("tempfeed").build();

        /**
         * Passed as sortOrder, so LIMIT 50 rides into the ORDER BY clause: at most 50 rows,
         * highest _id first.
         */
        public static final String ONE_STAR_POSTS_LIMIT = _ID + " DESC LIMIT 50 ";

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfonttempfeed";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfonttempfeed";

		/**
		 * Column order sets cursor indexes 0 to 3 for callers that read by position.
		 */
		public static String[] PROJECTION = {
        	_ID,
        	"feedId",
        	"facebookId",
        	"createdTime",
        };
        
        public static Uri build(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }
    }
