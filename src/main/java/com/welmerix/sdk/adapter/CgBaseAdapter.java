/*
 * Keeps items in a list and answers count, item and id from it; subclasses supply getView.
 * setListItems and addListToBottom install a list and notify the view. A null list is always
 * replaced by an empty one, so getCount never meets null.
 */
package com.welmerix.sdk.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a plain list of items; the item id is its position.
 */
public abstract class CgBaseAdapter extends BaseAdapter {
	protected Context mContext;
	protected ListView mListView;
	/**
	 * Never null after construction; getListItems returns this reference, not a copy.
	 */
	private List<?> listItems;

	public CgBaseAdapter(Context context) {
		this(context, new ArrayList<Object>());
	}

	public CgBaseAdapter(Context context, List<?> listItems) {
		mContext = context;
		this.listItems = listItems != null ? listItems : new ArrayList<Object>();
	}

	public Context getContext() {
		return mContext;
	}

	public List<?> getListItems() {
		return listItems;
	}

	public void setListItems(List<?> listItems) {
		this.listItems = listItems != null ? listItems : new ArrayList<Object>();
		notifyDataSetChanged();
	}

	public void addListToBottom(List<?> items) {
		// Copies into a new list rather than appending in place, so a list passed to setListItems
		// is never changed. A null items argument adds nothing but still notifies.
		List<Object> merged = new ArrayList<Object>(listItems);
		if (items != null) merged.addAll(items);
		listItems = merged;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when items are added or reordered.
		return position;
	}
}
