/*
 * Feeds each touch event to a platform ScaleGestureDetector before EclairGestureDetector's pointer
 * tracking. It reports scaling while that detector has a pinch in progress.
 */
package com.brivivio.starfont.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.FroyoScaleListener;

@TargetApi(Build.VERSION_CODES.FROYO)
public class FroyoGestureDetector extends EclairGestureDetector {

    protected final ScaleGestureDetector mDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        // The scale listener is given this detector.
        FroyoScaleListener mScaleListener = new FroyoScaleListener(this);
        mDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    @Override
    public boolean isScaling() {
        return mDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);

        return super.onTouchEvent(ev);
    }

}
