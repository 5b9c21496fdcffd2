/*
 * Collects a table name and AND-joined where clauses with positional arguments, then passes them
 * to an SQLiteDatabase query or delete. table must be set before either call. The builder keeps
 * its clauses, so a second where adds to those already there.
 */
package com.brivivio.starfont.provider;

import java.util.ArrayList;
import java.util.Arrays;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

/**
 * Builds a table name and a where clause, with its arguments, piece by piece, then runs a query or a delete.
 */
public class SelectionBuilder {
	private String mTable = null;
	private StringBuilder mSelection = new StringBuilder();
	private ArrayList<String> mSelectionArgs = Lists.newArrayList();

	public SelectionBuilder table(String table) {
		mTable = table;
		return this;
	}

	/**
	 * Appends a clause, joined with AND to those before it; an empty clause adds nothing.
	 */
	public SelectionBuilder where(String selection, String... selectionArgs) {
		if (TextUtils.isEmpty(selection)) {
			if (selectionArgs != null && selectionArgs.length > 0) {
				// Arguments given without a clause would have no placeholder to bind to.
				throw new IllegalArgumentException("Valid selection required when including arguments");
			}
			return this;
		}
		// Each clause is bracketed before joining: where("a=?","1") then where("b=? OR
		// c=?","2","3") gives (a=?) AND (b=? OR c=?), with args 1, 2, 3.
		if (mSelection.length() > 0) {
			mSelection.append(" AND ");
		}
		// Arguments bind by position across all clauses, so their order must match the order of
		// the ? marks.
		mSelection.append("(").append(selection).append(")");
		if (selectionArgs != null) {
			mSelectionArgs.addAll(Arrays.asList(selectionArgs));
		}
		return this;
	}

	private String getTable() {
		if (mTable == null) {
			throw new IllegalStateException("Table not specified");
		}
		return mTable;
	}

	private String getSelection() {
		return mSelection.toString();
	}

	private String[] getSelectionArgs() {
		return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
	}

	public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
		return db.query(getTable(), columns, getSelection(), getSelectionArgs(), null, null, orderBy);
	}

	public int delete(SQLiteDatabase db) {
		return db.delete(getTable(), getSelection(), getSelectionArgs());
	}

	public static class Lists {
		public static <E> ArrayList<E> newArrayList() {
			return new ArrayList<E>();
		}
	}
}
