package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Font table contract. Collection and item MIME types end in "starfontfont".
 */
public class MyTables$FontQuery implements BaseColumns {
        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
                .appendPath("font").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontfont";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontfont";
        
        /**
         * Appends id as one segment, giving "font/<id>", which matches FONT_ID.
         */
        public static Uri build(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }
    }
