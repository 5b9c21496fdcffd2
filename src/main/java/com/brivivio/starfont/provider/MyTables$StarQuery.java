package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Star table contract. The MIME types join the authority and "star" with no separator.
 */
public class MyTables$StarQuery implements BaseColumns {
        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
                .appendPath("star").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontstar";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontstar";
        
        /**
         * Appends id as one segment, giving "star/<id>", which matches STAR_ID.
         */
        public static Uri build(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }
    }
