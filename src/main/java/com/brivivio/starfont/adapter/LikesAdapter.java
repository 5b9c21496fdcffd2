/*
 * Shows the users who liked a post, one row each with a name and a Facebook profile picture looked
 * up by user id. It wires in the Volley image loader from MyVolley with no batching delay, and it
 * reuses recycled rows through a holder kept as their tag. onClick matches no view ids, so it
 * never acts on a tap, and clickListener is only stored.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.R;
import com.brivivio.starfont.app.MyVolley;
import com.brivivio.starfont.model.LikeBean;

import unnamed.LikeViewHolder;

public class LikesAdapter extends MyBaseAdapter implements View.OnClickListener {
	private View.OnClickListener clickListener;

	private final int layoutId;

	public LikesAdapter(Context context, int item) {
		this(context, item, null);
	}

	public LikesAdapter(Context context, int item, ListView listview) {
		super(context);
		mListView = listview;
		layoutId = item;
		// Uses the MyVolley loader and sets its batched response delay to 0 so that replies are
		// delivered without waiting to be grouped.
		setImageLoader(MyVolley.getImageLoader());
		getImageLoader().setBatchedResponseDelay(0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LikeViewHolder holder = null;
		// Views without a holder tag are inflated again, not reused.
		if (convertView == null || convertView.getTag() == null) {

			convertView = LayoutInflater.from(getContext()).inflate(layoutId, null);

			holder = new LikeViewHolder(this);
			holder.profilePictureView = (ProfilePictureView) convertView.findViewById(R.id.imageView1);
			holder.nameText = (TextView) convertView.findViewById(R.id.list_item_textView1);
			convertView.setTag(holder);
		} else {
			holder = (LikeViewHolder) convertView.getTag();
		}

		// 데이타 설정
		LikeBean item = (LikeBean) getListItems().get(position);
		holder.nameText.setText(item.name);
		// The profile picture view loads the image from the like's user id.
		holder.profilePictureView.setProfileId(item.id);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		clickListener = onClickListener;
	}

}
