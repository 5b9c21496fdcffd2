/*
 * Binds fonts to list rows, each showing a star name, a font name, a thumbnail and a purchase
 * button. Default fonts show a fixed profile drawable with no button. Other fonts load a Facebook
 * profile picture or a CDN thumbnail and offer the button only until bought. toggle marks one row
 * as selected, and getView draws that choice as the row background. A purchase tap opens the
 * purchase screen for a logged-in user and a login dialog otherwise.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.PurchaseActivity;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyInfo;

import java.util.List;

import unnamed.FontViewHolder;

public class FontAdapter extends MyBaseAdapter implements View.OnClickListener {
	private View.OnClickListener clickListener;
	private final int layoutId;
	/**
	 * Loaded once in the constructor, so the CDN base URL used in getView is the one present at
	 * construction.
	 */
	private MyBean myInfo;
	private CgImageLoader imageLoader4;

	public FontAdapter(Context context, int id) {
		this(context, id, null);
	}

	public FontAdapter(Context context, int id, ListView listView) {
		super(context);
		mListView = listView;
		layoutId = id;
		imageLoader4 = new CgImageLoader(getContext());
		// Rows whose image has not loaded yet show the font_default drawable.
		imageLoader4.setDefaultImageResId(R.drawable.font_default);
		myInfo = MyInfo.load(getContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FontViewHolder holder = null;
		// A recycled view without a tag is inflated again, so only views that carry a holder get
		// reused.
		if (convertView == null || convertView.getTag() == null) {

			convertView = LayoutInflater.from(getContext()).inflate(layoutId, null);

			holder = new FontViewHolder(this);
			holder.itemLayout = (ViewGroup) convertView.findViewById(R.id.list_item13_linearLayout1);
			holder.thumbnailImage = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.starNameText = (TextView) convertView.findViewById(R.id.textView2);
			holder.fontNameText = (TextView) convertView.findViewById(R.id.textView1);
			holder.purchaseButton = (ImageButton) convertView.findViewById(R.id.imageButton1);

			convertView.setTag(holder);
		} else {
			holder = (FontViewHolder) convertView.getTag();
		}

		// 데이타 설정
		FontBean item = (FontBean) getListItems().get(position);
		holder.starNameText.setText(item.star.name);
		holder.fontNameText.setText(item.name);

		// Default fonts hide the button but keep its space, because it is INVISIBLE rather than
		// GONE.
		if (item.is_default >= 1) {
			holder.purchaseButton.setVisibility(View.INVISIBLE);
			holder.thumbnailImage.setImageResource(R.drawable.my_info_profile_01);
		} else {
			String url = null;
			// A star with a Facebook id uses its large Graph profile picture; otherwise the CDN
			// base URL is joined to the font's thumbnail path.
			if (item.star.facebookId != null) {
				url = String.format("http://graph.facebook.com/%s/picture?type=large", item.star.facebookId);
			} else {
				url = myInfo.infoBean.cdnUrl + item.thumbnail;
			}
			imageLoader4.DisplayImage(url, holder.thumbnailImage);

			if (item.isPurchased) {
				holder.purchaseButton.setVisibility(View.INVISIBLE);
			} else {

				holder.purchaseButton.setVisibility(View.VISIBLE);
				// The button carries its font so onClick knows which one to buy.
				holder.purchaseButton.setTag(item);
				holder.purchaseButton.setOnClickListener(this);
			}
		}

		// Both backgrounds are set explicitly so a recycled row does not keep the previous row's
		// highlight.
		if (item.isSelected) {
			holder.itemLayout.setBackgroundResource(R.drawable.all_list_bg_on);
		} else {
			holder.itemLayout.setBackgroundResource(R.drawable.all_list_bg_off);
		}

		return convertView;
	}

	/**
	 * Marks only the row at p as selected and clears all others, then redraws; a p outside the
	 * list clears every row.
	 */
	public void toggle(int p) {
		List<?> list = getListItems();
		for (int j = 0; j < list.size(); j++) {
			FontBean item = (FontBean) list.get(j);
			if (j == p) {
				item.isSelected = true;
			} else {
				item.isSelected = false;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton1:
			// Login is checked freshly at tap time instead of with the stored myInfo; the login
			// dialog branch casts the context, so it must be a BaseActivity.
			if (MyInfo.load(getContext()).isLogin) {
				Intent intent = new Intent(getContext(), PurchaseActivity.class);
				intent.putExtra("welmerix", (FontBean) v.getTag());
				getContext().startActivity(intent);
			} else {
				((BaseActivity) getContext()).showDialog(BaseActivity.DialogType.LOGIN, v);
			}
			break;

		default:
			break;
		}
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		clickListener = onClickListener;
	}
}
