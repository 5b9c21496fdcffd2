package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Purchase font table contract; the path must match the "purchasefont" table name used by the
 * provider.
 */
public class MyTables$PurchaseFontQuery implements BaseColumns {
        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
                .appendPath("purchasefont").build();

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontpurchasefont";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontpurchasefont";
        
        /**
         * Appends id as one segment, giving "purchasefont/<id>", which matches PURCHASE_FONT_ID.
         */
        public static Uri build(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }
    }
