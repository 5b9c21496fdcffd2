/*
 * Passes flags of 0 to CursorAdapter, so no auto-requery and no content observer are set up;
 * whoever owns the cursor must swap or refresh it.
 */
package com.welmerix.sdk.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;

/**
 * Cursor-backed list adapter base; subclasses make and bind the views.
 */
public abstract class CgCursorAdapter extends CursorAdapter {

	public CgCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor, 0);
	}
}
