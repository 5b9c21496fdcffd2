/*
 * Subclasses implement onDetect, and callers feed each move step to tracking with its direction
 * and size.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Sums vertical drag steps that go one way and calls onDetect each time the sum passes the touch
 * slop. A change of direction starts the sum again.
 */
public abstract class OnScrollDetector {

    private final int threshold;
    /**
     * Starts false, so a first upward step counts as a change and resets the sum, which is still
     * zero.
     */
    private boolean lastUp;
    private int distance;

    public OnScrollDetector(Context context) {
        threshold = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void tracking(boolean isUp, int deltaY) {
        if (isUp != lastUp) {
            lastUp = isUp;
            distance = 0;
        }
        distance += Math.abs(deltaY);
        // Example with a slop of 8: steps of 3, 3 and 3 reach 9 on the third step and fire once,
        // then the sum restarts at 0. The value passed as height is only that last step's deltaY,
        // not the sum.
        if (distance > threshold) {
            distance = 0;
            onDetect(isUp, deltaY);
        }
    }

    public abstract void onDetect(boolean isUp, int height);

}
