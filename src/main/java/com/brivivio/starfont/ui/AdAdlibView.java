/*
 * Ad container that fires its stored click listener on each intercepted touch, then defers to the
 * container's own interception; setting a click listener only stores it and never registers it
 * with the base View.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.rentanix.adlib.AdlibAdViewContainer;

public class AdAdlibView extends AdlibAdViewContainer {

    private OnClickListener clickListener;

    public AdAdlibView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs for every intercepted event (down, move, up), so one tap can call the listener
        // several times.
        if (this.clickListener != null) {
            this.clickListener.onClick( this );
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
