package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Feed table contract. The MIME types join the authority and table name with no separator.
 */
public class MyTables$FeedQuery implements BaseColumns {
        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
                .appendPath("feed").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontfeed";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontfeed";
        
        public static Uri build(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }
    }
