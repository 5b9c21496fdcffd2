/*
 * Binds StarBean rows into list items: the name, a cover image set to a fixed height, and a
 * profile picture fetched from the Facebook Graph by the star's facebookId. Views are recycled
 * through a StarViewHolder kept in each item's tag. Taps on the favorites button carry the row's
 * StarBean as their tag and are passed to the listener set with setOnClickListener, if there is
 * one.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivio.starfont.R;
import com.brivivio.starfont.image.CgImageLoader;
import com.brivivio.starfont.model.StarBean;

import unnamed.StarViewHolder;

/**
 * Actor List Adapter Class
 * <p> create view each item in ListView</p>
 * 
 */
public class StarsAdapter extends MyBaseAdapter implements View.OnClickListener {
    private CgImageLoader facebookLoader;
    private CgImageLoader coverLoader;
    private final int layoutResId;

    /**
     * 74 dp converted to pixels, e.g. 148 px at density 2.0; it is passed with paddingToRight to
     * the profile picture loader.
     */
    private final int facebookWidth;
    /**
     * 6 dp in pixels, e.g. 12 px at density 2.0.
     */
    private final int paddingToRight;
    /**
     * Every cover gets the intrinsic height of the list_cover_bg drawable, so all rows share one
     * cover height whatever the image size.
     */
    private final int coverHeight;

    public StarsAdapter(Context context, int listResourceId) {
        this(context, listResourceId, null);
    }
    
    public StarsAdapter(Context context, int listResourceId, ListView listview) {
        super(context);
        this.mListView = listview;
        this.layoutResId = listResourceId;
        coverLoader = new CgImageLoader(getContext());
        facebookLoader = new CgImageLoader(getContext());
        
        Resources res = context.getResources();
        facebookWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 74.0f, res.getDisplayMetrics());
        paddingToRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, res.getDisplayMetrics());
        coverHeight = getContext().getResources().getDrawable(R.drawable.list_cover_bg).getIntrinsicHeight();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarViewHolder holder;
        // A view is reused only if it already carries a holder; otherwise a fresh one is inflated.
        if (convertView != null && convertView.getTag() != null) {
            holder = (StarViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new StarViewHolder(this);
            holder.coverView = (ImageView) convertView.findViewById(R.id.star_cover);
            holder.facebookIconView = (ImageView) convertView.findViewById(R.id.star_facebook_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.favoritesButton = (ImageButton) convertView.findViewById(R.id.star_favorites_button);
            holder.pieceButton = (ViewGroup) convertView.findViewById(R.id.star_piece_button);
            // The click listener is attached once at inflation, and the tag set on each bind makes
            // it report the current row.
            holder.favoritesButton.setOnClickListener(this);

            convertView.setTag(holder);
        }
        
        final StarBean mItem = (StarBean) getListItems().get(position);

        holder.nameView.setText(mItem.name);
        holder.favoritesButton.setTag(mItem);

        final String coverUrl = mItem.cover.source;
        applyCoverHeight(holder.coverView, mItem.cover.offset_y);
        coverLoader.setDefaultImageResId(R.drawable.default_profile_picture);
        coverLoader.DisplayImage(coverUrl, holder.coverView, mItem.cover.offset_y, false, true);

        // The Graph picture path is built by formatting the facebookId into it and asks for the
        // large size.
        final String facebookIconUrl = String.format("http://graph.facebook.com/%s/picture?type=large", mItem.facebookId);
        facebookLoader.DisplayImage(facebookIconUrl, holder.facebookIconView, true,
                paddingToRight, facebookWidth);
        return convertView;
    }
    
    private void applyCoverHeight(ImageView view, int coverOffset){
        // The cast requires the cover's parent to be a FrameLayout. The params object is edited in
        // place and set back so the new height is applied.
        FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) view.getLayoutParams();
        params.height = coverHeight;
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.star_favorites_button:
                // If no listener has been set, favorites taps are ignored.
                if (externalClickListener != null) {
                    externalClickListener.onClick(v);
                }
                break;

            default:
                break;
        }
    }
    
    private View.OnClickListener externalClickListener;
    public void setOnClickListener(View.OnClickListener l){
        this.externalClickListener = l;
    }
}
