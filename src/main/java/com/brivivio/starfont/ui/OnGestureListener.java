/*
 * Callback pair a scale-and-drag detector calls with each drag delta, and with each pinch step's
 * factor and focus point.
 */
package com.brivivio.starfont.ui;

/**
 * Receives drags from a {@link GestureDetector} and pinches from its scale listener.
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onScale(float scaleFactor, float focusX, float focusY);

}
