/*
 * Turns raw touch events into drag callbacks. ACTION_DOWN records a start point, and moves are
 * ignored until their distance from that point reaches the system touch slop. After that, each
 * move reports its offset from the last reported point. Positions are read through getActiveX and
 * getActiveY, which a subclass in this package can override.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Single-finger drags: once a move passes the touch slop, each further move is reported to the
 * listener as a delta.
 */
public class CupcakeGestureDetector implements GestureDetector {

    public OnGestureListener mListener;
    float mLastTouchX;
    float mLastTouchY;
    private final float touchSlop;
    private boolean dragging;

    public CupcakeGestureDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking removes the pointer-index bits, so events from secondary pointers match no case
        // and are ignored.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = getActiveX(ev);
                mLastTouchY = getActiveY(ev);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;
                if (!dragging) {
                    // With slop 8, a move of (3,4) measures 5 and starts no drag; a move of (6,8)
                    // measures 10, starts the drag and is itself reported.
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    if (mListener != null) {
                        mListener.onDrag(dx, dy);
                    }
                    // The reference point moves only while dragging, so the slop is measured from
                    // the down point, not from the previous move.
                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Always consumes the event, so the later moves of the gesture keep arriving.
        return true;
    }

}
