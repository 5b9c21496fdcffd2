/*
 * Owns the app's SQLite file through SQLiteOpenHelper. The constructor fixes the file name and
 * schema version, onCreate creates eight tables each keyed by an autoincrement _id, and onUpgrade
 * drops them all and calls onCreate again. MyProvider opens this helper and addresses the tables
 * by these same names, so renaming a table means changing both.
 */
package com.brivivio.starfont.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmerix.sdk.utils.CgLog;

public class MyDatabase extends SQLiteOpenHelper {
	private static final String logTag = MyDatabase.class.getSimpleName();

	public MyDatabase(Context context) {
		// 1025 is the schema number SQLiteOpenHelper compares with the one stored in starfont.db;
		// onUpgrade tests oldVersion against this same literal, so both must change together.
		super(context, "starfont.db", null, 1025);
	}

	/**
	 * Runs only when starfont.db has no schema yet, and again from onUpgrade after the drops;
	 * plain CREATE TABLE without IF NOT EXISTS fails if the table already exists.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		CgLog.e(logTag, "onCreate");
		db.execSQL("CREATE TABLE follow (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, facebookId TEXT );");

		// The underscore in _group keeps the column name clear of the SQL keyword GROUP.
		db.execSQL("CREATE TABLE star (_id INTEGER PRIMARY KEY AUTOINCREMENT, starId INTEGER, name TEXT, _group TEXT, fontId INTEGER, photo TEXT, bgImage TEXT, offsetY INTEGER, follow INTEGER, facebookId TEXT );");

		db.execSQL("CREATE TABLE starProfile (_id INTEGER PRIMARY KEY AUTOINCREMENT, starId INTEGER, facebookId TEXT, name TEXT, image TEXT, fans INTEGER );");

		db.execSQL("CREATE TABLE feed (_id INTEGER PRIMARY KEY AUTOINCREMENT, feedId TEXT, starId INTEGER, starName TEXT, name TEXT, facebookId TEXT, type TEXT , message TEXT , picture TEXT , objectId TEXT , link TEXT , story TEXT , caption TEXT , description TEXT , likesCount INTEGER , commentCount INTEGER , pictureHeight INTEGER , pictureWidth INTEGER , createdTime INTEGER );");

		db.execSQL("CREATE TABLE tempfeed (_id INTEGER PRIMARY KEY AUTOINCREMENT, feedId TEXT, facebookId TEXT, createdTime INTEGER );");

		db.execSQL("CREATE TABLE font (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, fontId INTEGER, starId INTEGER, starName TEXT, facebookId TEXT, googleStoreId TEXT, samsungStore TEXT, linkUrl TEXT, photo TEXT, thumbnail TEXT, samplePath TEXT, cover TEXT, preview TEXT, is_default INTEGER, price TEXT );");

		db.execSQL("CREATE TABLE purchasefont (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, fontId INTEGER, starId INTEGER, starName TEXT, facebookId TEXT, googleStoreId TEXT, samsungStore TEXT, price TEXT ,linkUrl TEXT ,photo TEXT, orderId TEXT, packageName TEXT, productId TEXT, purchaseState INTEGER, developerPayload TEXT, purchaseToken TEXT, purchaseTime INTEGER );");

		db.execSQL("CREATE TABLE picture (_id INTEGER PRIMARY KEY AUTOINCREMENT, feedId TEXT, starId INTEGER, facebookId TEXT, objectId TEXT, pId TEXT, picture TEXT, type TEXT , height INTEGER , width INTEGER , createdTime INTEGER );");
	}

	/**
	 * Called when the stored version is below 1025. Every table is dropped with all its rows and
	 * then rebuilt, so nothing is migrated: a database at 1024 comes back empty with the current
	 * schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		CgLog.e(logTag, "onUpgrade() from" + oldVersion + " to " + newVersion);

		if (oldVersion != 1025) {
			db.execSQL("DROP TABLE IF EXISTS follow");
			db.execSQL("DROP TABLE IF EXISTS star");
			db.execSQL("DROP TABLE IF EXISTS starProfile");
			db.execSQL("DROP TABLE IF EXISTS feed");
			db.execSQL("DROP TABLE IF EXISTS tempfeed");
			db.execSQL("DROP TABLE IF EXISTS font");
			db.execSQL("DROP TABLE IF EXISTS purchasefont");
			db.execSQL("DROP TABLE IF EXISTS picture");
			// Must come after the drops, since onCreate's statements would fail on tables that
			// still exist.
			onCreate(db);
		}
	}

}
