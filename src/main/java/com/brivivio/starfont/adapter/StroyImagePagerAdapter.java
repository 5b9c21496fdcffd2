/*
 * Pages through a list of ImageBean items in a ViewPager, and each page inflates
 * story_image_pager_item with a PhotoView and a progress bar. Images without a source are fetched
 * through StarManager and completed by ImageLoadCallback. The rest load through CgImageLoader,
 * preferring a copy stored in DBManager. Photo taps go to an ImageTapListener built with this
 * adapter, and the static access methods expose the loader, tap listener and context.
 */
package com.brivivio.starfont.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.ui.PhotoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadCallback;
import unnamed.ImageTapListener;

public class StroyImagePagerAdapter extends PagerAdapter {

	private StarManager starManager;
	private List<ImageBean> images = new ArrayList<ImageBean>();
	private Context context;
	private CgImageLoader imageLoader;
	private View.OnClickListener viewTapListener;

	public static CgImageLoader accessImageLoader(StroyImagePagerAdapter adapter) {
		return adapter.imageLoader;
	}

	/**
	 * The activity must be a BaseActivity, because StarManager receives it through a cast.
	 */
	public StroyImagePagerAdapter(Activity activity) {
		context = activity;
		starManager = new StarManager((BaseActivity) activity);
		imageLoader = new CgImageLoader(activity);
	}

	public static View.OnClickListener accessTapListener(StroyImagePagerAdapter adapter) {
		return adapter.viewTapListener;
	}

	public static Context accessContext(StroyImagePagerAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(context, R.layout.story_image_pager_item, null);
		PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
		photoView.setOnViewTapListener(new ImageTapListener(this));
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);

		// With no source, the bean, photo view and progress bar are handed to ImageLoadCallback.
		// With a source, the DB copy with the same pid wins over the bean's own source.
		final ImageBean mBean = images.get(position);
		if (mBean.source == null) {

			CgLog.e(getClass(), "mBean.source : null");

			starManager.getFeedImage(images.get(position).object_id, new ImageLoadCallback(this, mBean, photoView, progress));

		} else {
			ImageBean mImageDBReturn = DBManager.getImage(context.getContentResolver(), mBean.pid);

			if (mImageDBReturn == null) {

				imageLoader.DisplayImage(mBean.source, photoView);
			} else {

				imageLoader.DisplayImage(mImageDBReturn.source, photoView);
			}
		}

		// The page view itself is returned as the key object, which isViewFromObject matches by
		// identity and destroyItem removes.
		container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object arg1) {
		return view == arg1;
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged.
	 */
	public void setItem(List<ImageBean> images) {
		this.images = images;
	}

	/**
	 * Stored here and readable through accessTapListener.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		viewTapListener = listener;
	}

}
