/*
 * Create-screen toolbar that wires eight image buttons from its inflated layout to its own click
 * handler and keeps exactly one of them marked selected. Each click records the pressed view id,
 * maps it to a CreateMenus value readable through getCreateMenus, toggles between the keyboard
 * panel and the download panel for some buttons, then reports the raw id to the listener. The
 * button lookups happen in onFinishInflate, so clicks and getMenuItems rely on inflation having
 * finished.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.brivivio.starfont.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CellCreateMenu extends BaseLayout {

    private HashMap<Integer, ImageButton> menuItems;
    /**
     * Every id listed here must exist as an ImageButton in the inflated layout; a missing one
     * makes findViewById return null and the setup loop fails.
     */
    private final int[] menuIds =  {
            R.id.btnCreateKeyboard,
            R.id.btnCreateFont,
            R.id.btnCreateEffect,
            R.id.btnCreateDown,
            R.id.btnCreateCancel,
            R.id.btnCreateText,
            R.id.btnAllSave,
            R.id.btnCreateImage
    };

    private ViewGroup keyboardLayout;
    private ViewGroup downLayout;

    private OnCreateMenuListener menuListener;
    /**
     * Starts at an id that is not in menuIds, so until the first click no button in this menu is
     * selected.
     */
    private int selectedId = R.id.btnMenuStars;
    private CreateMenus createMenu;

    public enum CreateMenus { KEYBOARD, FONT, EFFECT, DOWN, CANCEL, TEXT, IMAGE, SAVE}
    
    public CellCreateMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CellCreateMenu(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Keeps buttons in menuIds order, so callers iterating getMenuItems see them in the same
        // order as the array.
        menuItems = new LinkedHashMap();
        
        ImageButton item;
        for(int i : menuIds){
            item = (ImageButton)findViewById(i);
            item.setOnClickListener(this);
            menuItems.put(i, item);
        }

        keyboardLayout = (ViewGroup) findViewById(R.id.btnCreateKeyLayout);
        downLayout = (ViewGroup) findViewById(R.id.createSaveLayout);

    }
    
    /* ************************************************************************ */
    // Override Methods
    /* ************************************************************************ */
    @Override
    public void onClick(View v) {
        selectedId = v.getId();
        switch(selectedId){
        // Keyboard and text both show the keyboard panel and hide the download panel; download
        // does the reverse, while font and effect leave both panels as they were.
        case R.id.btnCreateKeyboard :
            this.createMenu = CreateMenus.KEYBOARD;
            keyboardLayout.setVisibility(View.VISIBLE);
            downLayout.setVisibility(View.GONE);
            break;
        case R.id.btnCreateFont :
            this.createMenu = CreateMenus.FONT;
            break;
        case R.id.btnCreateEffect :
            this.createMenu = CreateMenus.EFFECT;
            break;
        case R.id.btnCreateDown :
            this.createMenu = CreateMenus.DOWN;
            keyboardLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.btnCreateText:
            this.createMenu = CreateMenus.TEXT;
            keyboardLayout.setVisibility(View.VISIBLE);
            downLayout.setVisibility(View.GONE);
            break;
        // Cancel, all-save and image buttons all fall here, so each of them sets IMAGE.
        default:
            this.createMenu = CreateMenus.IMAGE;
            break;
        }
        // The listener receives the view id, not the enum; onPressed is never called from this
        // class.
        if(this.menuListener!=null){
            this.menuListener.onSelect(selectedId);
        }

        // Clears every other button, e.g. pressing download selects only btnCreateDown and
        // deselects the other seven.
        ImageButton item;
        for(int i=0; i<menuIds.length; i++){
            item = menuItems.get(menuIds[i]);
            if(item.getId() == selectedId){
                item.setSelected(true);
            }else{
                item.setSelected(false);
            }
        }
    }
    
    /* ************************************************************************ */
    // getter setter Methods
    /* ************************************************************************ */
    public void setOnMenuListener(OnCreateMenuListener Listener){
        this.menuListener = Listener;
    }
    public HashMap<Integer, ImageButton> getMenuItems(){
        return this.menuItems;
    }
    public CreateMenus getCreateMenus(){
        return this.createMenu;
    }

    /* ************************************************************************ */
    // Inner Class
    /* ************************************************************************ */
    public interface OnCreateMenuListener {
        public void onSelect(int key);
        public void onPressed(CreateMenus menu);
    }
}
