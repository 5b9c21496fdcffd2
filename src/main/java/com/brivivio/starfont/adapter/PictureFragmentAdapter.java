/*
 * Gives one PictureFragment per item, passing the item as a BaseBean together with a layout from
 * PAGE_VIEWS. PAGE_VIEWS holds one entry, so lastPage is 1 and every page uses index 0.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.PictureFragment;
import com.brivivio.starfont.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PictureFragmentAdapter extends FragmentPagerAdapter {

	protected final int[] PAGE_VIEWS = new int[] { R.layout.pic_fragment3 };

	private List<?> items = new ArrayList<Object>();

	private int lastPage;

	public PictureFragmentAdapter(Context context, FragmentManager fm) {
		super(fm);
		lastPage = PAGE_VIEWS.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Items must be BaseBean instances, or this cast throws.
		return PictureFragment.newInstance((BaseBean) items.get(position), PAGE_VIEWS[lastPage - 1]);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Swaps in the new list by reference; getCount follows its size.
	 */
	public void setItem(List<?> items) {
		this.items = items;
	}

}
