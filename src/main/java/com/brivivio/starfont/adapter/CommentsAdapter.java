/*
 * Binds comment records into list rows. getView reuses a tagged row or inflates the given layout
 * and caches its four child views in a CommentViewHolder. It then fills in the author name, the
 * message, a relative time built from the creation timestamp, and the author's profile picture.
 * Clicks that reach this adapter as a listener are passed on to whatever listener was set through
 * setOnClickListener.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welmerix.sdk.utils.CgUtility;
import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.R;
import com.brivivio.starfont.model.CommentBean;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyInfo;

import unnamed.CommentViewHolder;

public class CommentsAdapter extends MyBaseAdapter implements View.OnClickListener {
    private final int layoutResId;
    /**
     * Loaded once from MyInfo when the adapter is built.
     */
    private MyBean currentUser;
    private View.OnClickListener clickListener;

    public CommentsAdapter(Context context, int listItemRes) {
        this(context, listItemRes, null);
    }

    public CommentsAdapter(Context context, int listItemRes, ListView mListView) {
        super(context);
        this.mListView = mListView;

        layoutResId = listItemRes;
        currentUser = MyInfo.load(getContext());
    }

    @Override
    public void onClick(View v) {
        // Does nothing until setOnClickListener supplies a target.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CommentViewHolder holder;

        // A recycled row is reused only if it carries a holder tag; an untagged view is ignored
        // and a fresh row is inflated.
        if ((convertView != null) && convertView.getTag() != null) {
            view = convertView;
            holder = (CommentViewHolder) view.getTag();

        } else {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new CommentViewHolder(this);

            holder.pictureView = (ProfilePictureView) view.findViewById(R.id.imageView1);
            holder.nameView = (TextView) view.findViewById(R.id.like_content);
            holder.timeView = (TextView) view.findViewById(R.id.like_story_button);
            holder.messageView = (TextView) view.findViewById(R.id.message);
            view.setTag(holder);
        }

        CommentBean mItem = (CommentBean) getListItems().get(position);

        // String.valueOf turns a null name into the text "null" rather than throwing.
        holder.nameView.setText(String.valueOf(mItem.from.name));
        holder.timeView.setText(mItem.message);

        holder.messageView.setText(CgUtility.getTimeFromTimestamp(getContext(), mItem.created_time.getMillis()));

        holder.pictureView.setProfileId(mItem.from.id);

        return view;
    }
}
