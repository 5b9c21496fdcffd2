/*
 * Binds FAQ entries into list rows. Each row shows the entry title in two text views and the
 * entry's content strings, joined by newlines, in a third. Listener objects bound to the row's
 * holder are attached to all three views. Every bind collapses the answer container, and the
 * single boolean field makes the first row bound by this adapter simulate one tap on its title.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivio.starfont.R;
import com.brivivio.starfont.model.FaqBean;
import com.brivivio.starfont.model.FaqBean.Content;

import unnamed.FaqCollapseListener;
import unnamed.FaqExpandListener;
import unnamed.FaqToggleListener;
import unnamed.FaqViewHolder;

public class FaqAdapter extends MyBaseAdapter implements View.OnClickListener {
    private final int layoutResId;
    private View.OnClickListener clickListener;
    /**
     * Starts false and is set to true by the first getView call; nothing in this class clears it,
     * so the automatic tap happens once per adapter instance.
     */
    private boolean expanded;

    public FaqAdapter(Context context, int listItemRes) {
        this(context, listItemRes, null);
    }

    public FaqAdapter(Context context, int listItemRes, ListView mListView) {
        super(context);

        this.mListView = mListView;

        layoutResId = listItemRes;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        FaqViewHolder holder;

        // A recycled row is reused only when it holds a FaqViewHolder tag; otherwise a row is
        // inflated and its four child views are looked up.
        if ((convertView != null) && convertView.getTag() != null) {
            view = convertView;
            holder = (FaqViewHolder) view.getTag();

        } else {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new FaqViewHolder(this);

            holder.questionView = (TextView) view.findViewById(R.id.faq_content);
            holder.answerView = (ViewGroup) view.findViewById(R.id.faq_content_view);
            holder.arrowView = (TextView) view.findViewById(R.id.faq_content_view_arrow);
            holder.countView = (TextView) view.findViewById(R.id.faq_content_view_text);

            view.setTag(holder);
        }

        FaqBean mItem = (FaqBean) getListItems().get(position);

        String tempStr = "";

        // Appends each entry's content plus a newline, in list order; an empty list leaves tempStr
        // empty.
        for (Content bean : mItem.contents) {
            tempStr = tempStr + bean.content + "\n";
        }

        holder.questionView.setText(mItem.title);
        holder.arrowView.setText(mItem.title);
        // Cuts the trailing newline: "a\nb\n" becomes "a\nb". An item with no contents gives "" and
        // is shown as is.
        holder.countView.setText(tempStr.isEmpty() ? tempStr : tempStr.substring(0, tempStr.length() - 1));

        // New listener objects are made on every bind, so each one refers to this row's current
        // holder, including for recycled rows.
        holder.questionView.setOnClickListener(new FaqExpandListener(this, holder));
        holder.arrowView.setOnClickListener(new FaqCollapseListener(this, holder));
        holder.countView.setOnClickListener(new FaqToggleListener(this, holder));
        // Runs after the listeners are set, so every bound row starts collapsed and the
        // performClick below goes through the freshly attached FaqExpandListener.
        holder.answerView.setVisibility(View.GONE);

        // only the first bound row is expanded automatically
        if (expanded == false) {
            expanded = !expanded;
            holder.questionView.performClick();
        }

        return view;
    }

}
