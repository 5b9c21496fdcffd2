/*
 * Bottom navigation bar of three image buttons that keeps one of them highlighted and forwards
 * each press to a listener as the pressed view id. The selected id is held in a static field
 * shared by every CellMenu, so a menu inflated later highlights whichever button was pressed last
 * in any instance. Button lookups happen in onFinishInflate, so clicks and getMenuItems depend on
 * inflation having finished.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.brivivio.starfont.R;

import java.util.ArrayList;
import java.util.List;

public class CellMenu extends BaseLayout {

    private List<ImageButton> menuItems;
    private final int[] menuIds =  {
            R.id.btnMenuStars,
            R.id.btnMenuBookmark,
            R.id.btnMenuWrite
    };

    private OnMenuListener menuListener;
    /**
     * Static, so it outlives this view; starts at the stars button, which is therefore highlighted
     * on first inflation.
     */
    private static int selectedId = R.id.btnMenuStars;

    private ViewGroup container;

    public enum MenuStyles { STARS, BOOKMARK, WRITE }
    
    public CellMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CellMenu(Context context) {
        super(context);
    }

    /* ************************************************************************ */
    // Override Methods
    /* ************************************************************************ */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        menuItems = new ArrayList<ImageButton>();
        
        ImageButton item;
        for(int i : menuIds){
            // The layout must hold all three ids as ImageButtons, or the null lookup makes
            // setOnClickListener fail.
            item = (ImageButton)this.findViewById(i);
            item.setOnClickListener(this);
            menuItems.add(item);

            // Restores the highlight from the shared selectedId, e.g. after a bookmark press a new
            // menu selects btnMenuBookmark.
            if(item.getId() == selectedId){
                item.setSelected(true);
            }else{
                item.setSelected(false);
            }
        }

        container = (ViewGroup) findViewById(R.id.storyMenuContainer);
    }
    
    @Override
    public void onClick(View v) {

        selectedId = v.getId();
        
        // Only a default branch exists, so every press takes the same path whatever its id.
        switch(selectedId){
        default :
            // Only onSelect is called; onPressed is never invoked from this class.
            if(this.menuListener != null){
            	this.menuListener.onSelect(selectedId);
            }

            // Selects the pressed button and clears the other two, so exactly one stays
            // highlighted.
            for( ImageButton item : menuItems){
                if(item.getId() == selectedId){
                    item.setSelected(true);
                }else{
                    item.setSelected(false);
                }
            }
        }
    }
    
    /* ************************************************************************ */
    // getter setter Methods
    /* ************************************************************************ */
    public OnMenuListener getOnMenuListener() {
        return menuListener;
    }
    public void setOnMenuListener(OnMenuListener Listener) {
        this.menuListener = Listener;
    }
    public List<ImageButton> getMenuItems(){
        return this.menuItems;
    }
    
    /* ************************************************************************ */
    // Inner Class
    /* ************************************************************************ */
    public static interface OnMenuListener {
        public void onSelect(int key);
        public void onPressed(MenuStyles menuStyle);
    }

}
