/*
 * Contract for touch handlers: accept events, report whether a scale gesture is active, and
 * register a listener.
 */
package com.brivivio.starfont.ui;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
