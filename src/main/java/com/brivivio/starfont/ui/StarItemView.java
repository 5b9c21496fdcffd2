/*
 * Shows one star as a list row with a title, a thumbnail from the CDN and a like button. The child
 * views are found once in onFinishInflate, and then bind fills them for each StarBean. The two
 * bind forms differ only in how they decide whether to hide the like button and which listener it
 * gets. The bound bean is kept under a lock so getAdapterItem can hand it to code outside the bind
 * call.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmerix.sdk.adapter.CgCursorAdapter;
import com.brivivio.starfont.R;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.MyInfo;

import unnamed.LikeClickListener2;

public class StarItemView extends LinearLayout {
	private TextView titleView;
	private ImageView imageView;
	private ImageButton likeButton;
	private StarBean adapterItem;
	private final Object lock = new Object();

	public StarItemView(Context context) {
		super(context);
	}

	public StarItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imageView = (ImageView) findViewById(R.id.star_image);
		titleView = (TextView) findViewById(R.id.star_title);
		likeButton = (ImageButton) findViewById(R.id.star_like_btn);
	}

	public void bind(CgCursorAdapter adapter, StarBean star) {
		setAdapterItem(star);

		titleView.setText(star.name);

		StringBuilder sb = new StringBuilder();
		// The URL is a plain concatenation with no separator added, so a photo value of "p/7/"
		// yields cdnUrl followed by "p/7/list.jpg".
		sb.append(MyInfo.load(getContext()).infoBean.cdnUrl).append(star.photo).append("list.jpg");

		CgImageLoader imageLoader = new CgImageLoader(getContext());
		imageLoader.DisplayImage(sb.toString(), imageView, null);

		if (star.isLike) {
			likeButton.setVisibility(View.GONE);
		}
		else {
			// The button is shown again explicitly because an earlier bind for a liked star may
			// have hidden this same view. The tag carries the star for the click handler.
			likeButton.setVisibility(View.VISIBLE);
			likeButton.setTag(star);
			likeButton.setOnClickListener(new LikeClickListener2(this));
		}
	}

	public void bind(CgCursorAdapter adapter, StarBean star, OnClickListener listener) {
		setAdapterItem(star);

		titleView.setText(star.name);

		StringBuilder sb = new StringBuilder();
		sb.append(MyInfo.load(getContext()).infoBean.cdnUrl).append(star.photo).append("list.jpg");

		CgImageLoader imageLoader = new CgImageLoader(getContext());
		imageLoader.DisplayImage(sb.toString(), imageView, null);

		// Unlike the first bind, this decision comes from a content-provider query on the follow
		// table made on every bind, not from star.isLike.
		if (isFollowing(star.facebookId)) {
			likeButton.setVisibility(View.GONE);
		}
		else {
			likeButton.setVisibility(View.VISIBLE);
			likeButton.setTag(star);
			likeButton.setOnClickListener(listener);
		}
	}

	private boolean isFollowing(final String facebookId) {

		Cursor cursor = getContext().getContentResolver().query(FollowQuery.CONTENT_URI, FollowQuery.PROJECTION, "facebookId = ? ",
				new String[] { String.valueOf(facebookId) }, null);
		try {
			// Any matching row means following. A query failure, including a null cursor, is
			// caught and falls through to false.
			if (cursor.moveToFirst()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return false;
	}

	private void setAdapterItem(StarBean item) {
		synchronized (lock) {
			this.adapterItem = item;
		}
	}

	public StarBean getAdapterItem() {
		synchronized (lock) {
			return this.adapterItem;
		}
	}

}
