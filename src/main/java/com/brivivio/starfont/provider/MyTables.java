package com.brivivio.starfont.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class MyTables {
	/**
	 * MyProvider registers every URI pattern under this authority, and it has to equal the
	 * authority the provider is registered with for a ContentResolver to route these URIs to it.
	 */
	public static final String CONTENT_AUTHORITY = "com.brivivio.starfont";

	static final Uri BASE_CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	public static class FeedQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("feed").build();

	        /**
	         * The dir type describes a cursor of many rows and the item type a single row;
	         * MyProvider.getType returns these.
	         */
	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontfeed";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontfeed";
        
	        public static Uri build(String id) {
	            return CONTENT_URI.buildUpon().appendPath(id).build();
	        }
	    }

	public static class FollowQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("follow").build();

	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontfollow";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontfollow";

	        /**
	         * Lists the three follow columns MyDatabase creates, in creation order.
	         */
	        public static String[] PROJECTION = {
	        	_ID,
	        	"name",
	        	"facebookId",
	        };
        
	        /**
	         * Yields "follow/<id>"; MyProvider's insert returns this for the follow table.
	         */
	        public static Uri build(String id) {
	            return CONTENT_URI.buildUpon().appendPath(id).build();
	        }
	    }

	/**
	 * MyProvider's insert answers a new font row with build applied to its row id.
	 */
	public static class FontQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("font").build();

	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontfont";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontfont";
        
	        public static Uri build(String id) {
	            return CONTENT_URI.buildUpon().appendPath(id).build();
	        }
	    }

	public static class PictureQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("picture").build();

	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontpicture";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontpicture";

	        public static Uri build(String id) {
	            return CONTENT_URI.buildUpon().appendPath(id).build();
	        }
	    }

	/**
	 * Purchased-font rows use this holder; insert returns purchasefont/<row id> for them.
	 */
	public static class PurchaseFontQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("purchasefont").build();

	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontpurchasefont";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontpurchasefont";
        
	        public static Uri build(String id) {
	            return CONTENT_URI.buildUpon().appendPath(id).build();
	        }
	    }

	/**
	 * Path segment starProfile keeps its capital P, which must match the table name MyDatabase
	 * creates.
	 */
	public static class StarProfileQuery implements BaseColumns {
		    public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
		            .appendPath("starProfile").build();

		    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontstarProfile";
		    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontstarProfile";

		    public static Uri build(String id) {
		        return CONTENT_URI.buildUpon().appendPath(id).build();
		    }
		}

	/**
	 * The star and starProfile holders use separate paths, so each reaches its own table.
	 */
	public static class StarQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("star").build();

	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfontstar";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfontstar";
        
	        public static Uri build(String id) {
	            return CONTENT_URI.buildUpon().appendPath(id).build();
	        }
	    }

	/**
	 * Holder for the tempfeed table, which keeps only feedId, facebookId and createdTime beside
	 * _id.
	 */
	public static class TempFeedQuery implements BaseColumns {
	        public static final Uri CONTENT_URI = MyTables.BASE_CONTENT_URI.buildUpon()
	                .appendPath("tempfeed").build();

	        /**
	         * Placed where an ORDER BY clause is expected, this text becomes ORDER BY _id DESC
	         * LIMIT 50, returning the 50 rows with the highest _id.
	         */
	        public static final String ONE_STAR_POSTS_LIMIT = _ID + " DESC LIMIT 50 ";

	        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.starindex.starfonttempfeed";
	        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.starindex.starfonttempfeed";

			/**
			 * Covers all four tempfeed columns in table order.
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
}
