/*
 * Serves ViewPager pages, one per ImageBean, each page being a fresh image_layout that fades in. A
 * bean with no source has its image fetched through StarManager by object_id, with a callback that
 * receives the bean and the ImageView. A bean that has a source is drawn from the database copy
 * matched by pid when there is one, and from its own source otherwise. Pages are added on
 * instantiate, removed on destroy and matched to their key by identity, and no state is saved or
 * restored.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedImageCallback2;

public class ImagesPagerAdapter extends PagerAdapter {

	private final String tag = ImagesPagerAdapter.class.getSimpleName();

	private View.OnClickListener clickListener;

	/**
	 * Starts empty, so a pager built with the one-argument constructor shows no pages.
	 */
	private List<ImageBean> items = new ArrayList<ImageBean>();
	private Context context;

	private LayoutInflater inflater;
	private CgImageLoader imageLoader;
	private StarManager starManager;

	private final int screenWidth;
	private final int thumbnailPadding;

	public ImagesPagerAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.imageLoader = new CgImageLoader(context);
		// The context must be a BaseActivity, or this cast throws.
		this.starManager = new StarManager((BaseActivity) context);

		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;

		thumbnailPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.context.getResources().getDisplayMetrics());
	}

	/**
	 * Static accessors that hand the private loader and context to code outside the adapter.
	 */
	public static CgImageLoader getAdapterImageLoader(ImagesPagerAdapter adapter) {
		return adapter.imageLoader;
	}

	public static Context getAdapterContext(ImagesPagerAdapter adapter) {
		return adapter.context;
	}

	/**
	 * The given list is kept by reference, so changes made to it later show in getCount and the
	 * pages.
	 */
	public ImagesPagerAdapter(Context context, List<ImageBean> objs) {
		this(context);
		this.items = objs;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		View imageLayout = inflater.inflate(R.layout.image_layout, null);
		final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView1);
		imageView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.image_fade_in));

		final ImageBean mBean = items.get(position);
		CgLog.e(getClass(), "mBean.object_id : " + mBean.object_id + " / " + position);
		if (mBean.source == null) {
			starManager.getFeedImage(mBean.object_id, new FeedImageCallback2(this, mBean, imageView));

		} else {

			// A stored copy for this pid takes priority over the bean's own source URL.
			ImageBean dbImage = DBManager.getImage(context.getContentResolver(), mBean.pid);
			if (dbImage == null) {
				imageLoader.DisplayImage(mBean.source, imageView);
			} else {
				imageLoader.DisplayImage(dbImage.source, imageView);
			}
		}

		// The bean is the default tag and the position sits under the R.layout.image_layout key,
		// so a click listener can read both.
		imageView.setTag(mBean);
		imageView.setTag(R.layout.image_layout, position);

		// Only pages created after setOnClickListener get the listener.
		if (clickListener != null) {
			imageView.setOnClickListener(clickListener);
		}
		((ViewPager) view).addView(imageLayout);

		// The page view itself is the key object, which is why isViewFromObject compares by
		// identity.
		return imageLayout;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// Returns null, so nothing is kept across restores and restoreState does nothing.
		return null;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Removes the page's view from the pager; the position argument is not used.
	 */
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		clickListener = onClickListener;
	}
}
