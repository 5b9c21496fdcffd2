/*
 * Wraps the pager's touch handling so that one flag turns off both intercepting and handling
 * swipes. While it is set, a child keeps every gesture.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be locked. Zoomable pages can upset the pager's pointer
 * tracking, so the IllegalArgumentException that causes is swallowed.
 */
public class MultiViewPager extends ViewPager {

    /**
     * False by default, so a new pager swipes normally until setLocked(true) is called.
     */
    private boolean locked;

    public MultiViewPager(Context context) {
        super(context);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the event go on to the child instead of ending the gesture with
            // the exception.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit means that while locked the superclass handler is not called at all,
        // and false is returned.
        return !locked && super.onTouchEvent(ev);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
