/*
 * Serves one StoryImageFragment per item in a fragment pager, each built from the item as a
 * BaseBean and the image_view_layout resource.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.StoryImageFragment;
import com.brivivio.starfont.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class StroyImageFragmentAdapter extends FragmentPagerAdapter {

	protected final int[] PAGE_VIEWS;
	
	private int pageViewCount;
	private List<?> items = new ArrayList<Object>();

	
	public StroyImageFragmentAdapter(Context mContext, FragmentManager fm) {
		super(fm);
		this.PAGE_VIEWS = new int[]{ R.layout.image_view_layout };
		this.pageViewCount = PAGE_VIEWS.length;
	}
	
	@Override
	public Fragment getItem(int position) {
		// pageViewCount - 1 always picks the last entry of PAGE_VIEWS, here its only layout. An
		// item that is not a BaseBean throws ClassCastException.
		return StoryImageFragment.newInstance((BaseBean)items.get(position), PAGE_VIEWS[pageViewCount-1]);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	/**
	 * Replaces the list without notifying the pager.
	 */
	public void setItem(List<?> items) {
		this.items = items;
	}

}
