/*
 * Binds FileBean entries to picture cells and recycles each inflated cell through a
 * PictureViewHolder kept in its tag. Items whose isMake flag is false hide the main root and show
 * an empty-cover image loaded from the item's path. setDeleteMode toggles a mode in which
 * checkboxes are shown and taps on that cover image are forwarded, through onClick, to the cell's
 * checkbox. The checkedItems list is shared by both getters and is emptied whenever delete mode is
 * switched off.
 */
package com.brivivio.starfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.image.LocalImageLoader;
import com.brivivio.starfont.model.FileBean;
import com.brivivio.starfont.ui.PictureCheckBoxView;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.PictureCheckedChangeListener;
import unnamed.PictureViewHolder;

public class PicturesAdapter extends MyBaseAdapter implements View.OnClickListener{
    private final int layoutResId;

    /**
     * Screen width in pixels, read once at construction; a third of it is the target size for
     * cover bitmaps, e.g. 1080 px gives 360.
     */
    private final int screenWidth;
    private LocalImageLoader imageLoader5;
    private boolean deleteMode = false;
    private ArrayList<Integer> checkedItems = new ArrayList<Integer>();

    public PicturesAdapter(Context context, int listResourceId, ListView listview) {
        super(context);
        this.mListView = listview;
        this.layoutResId = listResourceId;
        this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        imageLoader5 = new LocalImageLoader(context);
        checkedItems.clear();
    }
    
    public PicturesAdapter(Context context, int listResourceId){
        this(context, listResourceId, null);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureViewHolder holder;
        // The view is inflated with no parent, and the holder is cached in its tag so recycled
        // cells skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new PictureViewHolder(this);
            holder.root = (ViewGroup) convertView.findViewById(R.id.picture_root);
            
            holder.coverView = (ImageView) convertView.findViewById(R.id.picture_item_cover);
            holder.coverView2 = (ImageView) convertView.findViewById(R.id.picture_item_cover2);
            
            holder.emptyCover = (ViewGroup) convertView.findViewById(R.id.picture_empty_cover_root);
            holder.coverView3 = (ImageView) convertView.findViewById(R.id.picture_empty_cover);
            holder.checkView = (PictureCheckBoxView) convertView.findViewById(R.id.picture_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }
        
        final FileBean mItem = (FileBean) getListItems().get(position);

        // Visibility is reset first because a recycled cell may still show the layout of the item
        // it held before.
        holder.emptyCover.setVisibility(View.GONE);
        holder.root.setVisibility(View.VISIBLE);
        // For an item with isMake false the root becomes INVISIBLE, so it keeps its space, while
        // the empty cover shows the file at path.
        if(!mItem.isMake){
            holder.root.setVisibility(View.INVISIBLE);
            holder.emptyCover.setVisibility(View.VISIBLE);
            imageLoader5.setBitmap(mItem.path, holder.coverView3, screenWidth/3);
        }
        
        if(deleteMode){
            holder.coverView3.setClickable(true);
            holder.coverView3.setOnClickListener(this);
            // The cover's tag carries the checkbox so onClick can reach it without the holder.
            holder.coverView3.setTag(holder.checkView);
            holder.checkView.setVisibility(View.VISIBLE);
        }else{
            holder.coverView3.setClickable(false);
            holder.checkView.setVisibility(View.GONE);
        }
        
        CgLog.e(getClass(),"position : " + position);
        // Each bind stores the position in the checkbox tag, unchecks the box and attaches a new
        // PictureCheckedChangeListener built with this adapter.
        holder.checkView.setTag(position);
        holder.checkView.setChecked(false);
        holder.checkView.setOnCheckedChangeListener(new PictureCheckedChangeListener(this));
        return convertView;
    }

    /**
     * Toggles delete mode and logs an analytics event for each direction. It does not rebind
     * cells, so checkboxes appear or hide only when getView next runs.
     */
    public void setDeleteMode(){
        this.deleteMode = !deleteMode;
        if(deleteMode){
            GoogleAnalyticsEvent.painttingDeleting(getContext());
        }else{
            checkedItems.clear();
            GoogleAnalyticsEvent.painttingDeleted(getContext());
        }
    }
    
    /**
     * Returns the live list itself, so callers see and share later changes.
     */
    public List<Integer> getCheckeds(){
        return checkedItems;
    }
    
    /**
     * Static accessor to the same list that getCheckeds returns.
     */
    public static ArrayList getCheckedItems(PicturesAdapter adapter){
      return adapter.checkedItems;
    }
    
    private View.OnClickListener externalClickListener;
    public void setOnClickListener(View.OnClickListener l){
        this.externalClickListener = l;
    }

    @Override
    public void onClick(View v) {
      
      // Only the empty-cover image is handled. In delete mode its tag is the checkbox set in
      // getView, and performClick runs that checkbox's own click handling.
      switch (v.getId()) {
        case R.id.picture_empty_cover:
          if(deleteMode){
            PictureCheckBoxView check = (PictureCheckBoxView) v.getTag();
            check.performClick();
          }
          break;

        default:
          break;
      }
      
    }
}
