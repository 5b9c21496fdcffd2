/*
 * Adds a tap hook to a zoomable image. A detector set through setGestureDetector sees each touch
 * event before the view's own zoom and pan handling, so taps can be noticed without taking that
 * handling over.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A zoomable image that also feeds every touch to a caller's gesture detector (for taps).
 */
public class MetrixedImage extends PhotoView {

    /**
     * Null until setGestureDetector is called; while it is null, every touch goes straight to the
     * superclass.
     */
    private GestureDetector gestureDetector;

    public MetrixedImage(Context context) {
        super(context);
    }

    public MetrixedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // The detector's return value is ignored, so it can only observe events and never
            // consumes one.
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

}
