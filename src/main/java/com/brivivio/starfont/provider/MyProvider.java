/*
 * Exposes the MyDatabase tables as content URIs under MyTables.CONTENT_AUTHORITY. A static
 * UriMatcher turns each incoming URI into an integer code, and each operation switches on that
 * code to pick a table name. query and delete build their statements through SelectionBuilder,
 * while insert and update call SQLiteDatabase directly. The helper created in onCreate is the one
 * mutable field every call reads. insert, update and delete notify observers of the requested URI,
 * and applyBatch runs a list of such operations inside one transaction.
 */
package com.brivivio.starfont.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;

public class MyProvider extends ContentProvider {
	private static final String logTag = MyProvider.class.getSimpleName();

	/**
	 * Match codes produced by uriMatcher; the _ID variants stand for a path with one extra
	 * trailing segment. The values only need to be distinct, because the switches below only
	 * compare them.
	 */
	private static final int FOLLOW = 101;
	private static final int FOLLOW_ID = 102;
	private static final int STAR = 103;
	private static final int STAR_ID = 104;
	private static final int FEED = 105;
	private static final int FEED_ID = 106;
	private static final int TEMP_FEED = 107;
	private static final int TEMP_FEED_ID = 108;
	private static final int FONT = 109;
	private static final int FONT_ID = 110;
	private static final int PURCHASE_FONT = 111;
	private static final int PURCHASE_FONT_ID = 112;
	private static final int STAR_PROFILE = 113;
	private static final int PICTURE = 114;
	private static final int PICTURE_ID = 115;

	/**
	 * Built once when the class loads and only read afterwards.
	 */
	private static final UriMatcher uriMatcher = buildUriMatcher();

	private MyDatabase database;

	private static UriMatcher buildUriMatcher() {
		final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		final String authority = MyTables.CONTENT_AUTHORITY;
		matcher.addURI(authority, "follow", FOLLOW);
		matcher.addURI(authority, "follow/*", FOLLOW_ID);
		matcher.addURI(authority, "star", STAR);
		matcher.addURI(authority, "star/*", STAR_ID);
		matcher.addURI(authority, "feed", FEED);
		matcher.addURI(authority, "feed/*", FEED_ID);
		matcher.addURI(authority, "tempfeed", TEMP_FEED);
		matcher.addURI(authority, "tempfeed/*", TEMP_FEED_ID);
		matcher.addURI(authority, "font", FONT);
		matcher.addURI(authority, "font/*", FONT_ID);
		matcher.addURI(authority, "purchasefont", PURCHASE_FONT);
		matcher.addURI(authority, "purchasefont/*", PURCHASE_FONT_ID);
		matcher.addURI(authority, "starProfile", STAR_PROFILE);
		matcher.addURI(authority, "picture", PICTURE);
		matcher.addURI(authority, "picture/*", PICTURE_ID);
		return matcher;
	}

	/**
	 * Returns the MIME strings declared in MyTables: collection paths get the
	 * vnd.android.cursor.dir type and ID paths the .item type. starProfile is the exception: its
	 * collection path reports the item type. Unmatched URIs yield null.
	 */
	@Override
	public String getType(Uri uri) {
		final int match = uriMatcher.match(uri);
		switch (match) {
		case FOLLOW:
			return MyTables.FollowQuery.CONTENT_TYPE;
		case FOLLOW_ID:
			return MyTables.FollowQuery.CONTENT_ITEM_TYPE;
		case STAR:
			return MyTables.StarQuery.CONTENT_TYPE;
		case STAR_ID:
			return MyTables.StarQuery.CONTENT_ITEM_TYPE;
		case FEED:
			return MyTables.FeedQuery.CONTENT_TYPE;
		case FEED_ID:
			return MyTables.FeedQuery.CONTENT_ITEM_TYPE;
		case TEMP_FEED:
			return MyTables.TempFeedQuery.CONTENT_TYPE;
		case TEMP_FEED_ID:
			return MyTables.TempFeedQuery.CONTENT_ITEM_TYPE;
		case FONT:
			return MyTables.FontQuery.CONTENT_TYPE;
		case FONT_ID:
			return MyTables.FontQuery.CONTENT_ITEM_TYPE;
		case PURCHASE_FONT:
			return MyTables.PurchaseFontQuery.CONTENT_TYPE;
		case PURCHASE_FONT_ID:
			return MyTables.PurchaseFontQuery.CONTENT_ITEM_TYPE;
		case STAR_PROFILE:
			return MyTables.StarProfileQuery.CONTENT_ITEM_TYPE;
		case PICTURE:
			return MyTables.PictureQuery.CONTENT_TYPE;
		case PICTURE_ID:
			return MyTables.PictureQuery.CONTENT_ITEM_TYPE;
		default:
			return null;
		}
	}

	/**
	 * Only constructs the helper. SQLiteOpenHelper opens or creates starfont.db lazily on the
	 * first getReadableDatabase or getWritableDatabase call, so table creation and upgrades happen
	 * inside the first query or write. Returning true reports a successful start.
	 */
	@Override
	public boolean onCreate() {
		final Context context = getContext();
		database = new MyDatabase(context);
		return true;
	}

	/**
	 * Picks the table from the match code and hands the caller's selection, arguments, projection
	 * and sort order to SelectionBuilder, which runs the query and returns the cursor. ID paths
	 * such as feed/42 reach the default branch, so no table is set and the trailing segment never
	 * becomes a filter; callers select rows through selection instead.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		final SQLiteDatabase db = database.getReadableDatabase();
		final int match = uriMatcher.match(uri);
		return buildSelectionForMatch(uri, match).where(selection, selectionArgs)
				.query(db, projection, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final SQLiteDatabase db = database.getWritableDatabase();
		Uri insert_id = null;
		long id = -1;
		switch (uriMatcher.match(uri)) {
		case FOLLOW:
			id = db.insertOrThrow("follow", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.FollowQuery.build(String.valueOf(id));
			}
			break;
		case STAR:
			id = db.insertOrThrow("star", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.StarQuery.build(String.valueOf(id));
			}
			break;
		case FEED:
			id = db.insertOrThrow("feed", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.FeedQuery.build(String.valueOf(id));
			}
			break;
		case TEMP_FEED:
			id = db.insertOrThrow("tempfeed", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.TempFeedQuery.build(String.valueOf(id));
			}
			break;
		case FONT:
			id = db.insertOrThrow("font", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.FontQuery.build(String.valueOf(id));
			}
			break;
		case PURCHASE_FONT:
			id = db.insertOrThrow("purchasefont", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.PurchaseFontQuery.build(String.valueOf(id));
			}
			break;
		case STAR_PROFILE:
			id = db.insertOrThrow("starProfile", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.StarProfileQuery.build(String.valueOf(id));
			}
			break;
		case PICTURE:
			id = db.insertOrThrow("picture", null, values);
			getContext().getContentResolver().notifyChange(uri, null);
			if (id >= 0) {
				insert_id = MyTables.PictureQuery.build(String.valueOf(id));
			}
			break;
		}

		return insert_id;
	}

	/**
	 * Uses the same table mapping as buildSelectionForMatch but matches the URI itself; delete
	 * relies on it. Any code other than the eight collection codes returns a builder with no
	 * table.
	 */
	private SelectionBuilder buildSelection(Uri uri) {
		final SelectionBuilder selectionBuilder = new SelectionBuilder();
		final int matchc = uriMatcher.match(uri);
		switch (matchc) {
		case FOLLOW:
			return selectionBuilder.table("follow");
		case STAR:
			return selectionBuilder.table("star");
		case FEED:
			return selectionBuilder.table("feed");
		case TEMP_FEED:
			return selectionBuilder.table("tempfeed");
		case FONT:
			return selectionBuilder.table("font");
		case PURCHASE_FONT:
			return selectionBuilder.table("purchasefont");
		case STAR_PROFILE:
			return selectionBuilder.table("starProfile");
		case PICTURE:
			return selectionBuilder.table("picture");
		default:
			return selectionBuilder;
		}
	}

	/**
	 * Takes a code the caller has already matched, which is how query uses it.
	 */
	private SelectionBuilder buildSelectionForMatch(Uri uri, int match) {
		final SelectionBuilder selectionBuilder = new SelectionBuilder();

		switch (match) {
		case FOLLOW:
			return selectionBuilder.table("follow");
		case STAR:
			return selectionBuilder.table("star");
		case FEED:
			return selectionBuilder.table("feed");
		case TEMP_FEED:
			return selectionBuilder.table("tempfeed");
		case FONT:
			return selectionBuilder.table("font");
		case PURCHASE_FONT:
			return selectionBuilder.table("purchasefont");
		case STAR_PROFILE:
			return selectionBuilder.table("starProfile");
		case PICTURE:
			return selectionBuilder.table("picture");
		default:
			return selectionBuilder;
		}
	}

	/**
	 * Runs every operation in one transaction on the helper's writable database. Each apply
	 * re-enters this provider's insert, update or delete, which take the same SQLiteDatabase from
	 * the helper and so join the open transaction. results is passed in so later operations can
	 * back-reference earlier ones. If any operation throws, setTransactionSuccessful is skipped
	 * and endTransaction in finally rolls everything back. Change notifications go out from each
	 * operation while the transaction is still open.
	 */
	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		SQLiteDatabase db = database.getWritableDatabase();
		db.beginTransaction();
		try {
			final int numOperations = operations.size();
			final ContentProviderResult[] results = new ContentProviderResult[numOperations];
			for (int i = 0; i < numOperations; i++) {
				results[i] = operations.get(i).apply(this, results, i);
			}
			db.setTransactionSuccessful();
			return results;
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Passes the caller's selection straight to SQLiteDatabase.update on the matched table and
	 * returns the affected row count. ID paths and unknown URIs match no case and return 0, yet
	 * observers of the URI are still notified, as they are when zero rows change.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		final SQLiteDatabase db = database.getWritableDatabase();
		final int match = uriMatcher.match(uri);
		int update = 0;
		switch (match) {
		case FOLLOW:
			update = db.update("follow", values, selection,
					selectionArgs);
			break;

		case STAR:
			update = db.update("star", values, selection,
					selectionArgs);
			break;
		case FEED:
			update = db.update("feed", values, selection,
					selectionArgs);
			break;
		case TEMP_FEED:
			update = db.update("tempfeed", values, selection,
					selectionArgs);
			break;
		case FONT:
			update = db.update("font", values, selection,
					selectionArgs);
			break;
		case PURCHASE_FONT:
			update = db.update("purchasefont", values,
					selection, selectionArgs);
			break;
		case STAR_PROFILE:
			update = db.update("starProfile", values, selection,
					selectionArgs);
			break;
		case PICTURE:
			update = db.update("picture", values, selection,
					selectionArgs);
			break;
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return update;
	}

	/**
	 * Finds the table from the URI through buildSelection, and SelectionBuilder runs the delete
	 * with the caller's selection. It returns the deleted row count and notifies observers of the
	 * given URI whatever that count is.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final SQLiteDatabase db = database.getWritableDatabase();
		final int delete = buildSelection(uri).where(selection, selectionArgs)
				.delete(db);
		getContext().getContentResolver().notifyChange(uri, null);
		return delete;
	}
}
