/*
 * Chooses between newer and older View and MotionEvent calls by the running SDK level, so callers
 * need not check the level themselves.
 */
package com.brivivio.starfont.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public class Compat {

    @SuppressWarnings("deprecation")
    public static void postOnAnimation(View view, Runnable runnable) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimationApi16(view, runnable);
        } else {
            // Before API 16 there is no postOnAnimation, so a 16 ms delay approximates one frame
            // at 60 fps.
            view.postDelayed(runnable, 16);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void postOnAnimationApi16(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    /**
     * Both branches compute the same thing, the pointer index packed into the action's second
     * byte; for example, action 0x0106 gives index 1.
     */
    public static int getPointerIndex(int action) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            return getPointerIndexApi11(action);
        } else {
            return getPointerIndexApi5(action);
        }
    }

    @TargetApi(5)
    private static int getPointerIndexApi5(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    @TargetApi(11)
    private static int getPointerIndexApi11(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

}
