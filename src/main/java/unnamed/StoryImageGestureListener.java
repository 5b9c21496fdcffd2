/*
 * Toggles the story image activity's close control on each single tap: a shown control becomes
 * gone, and a hidden one becomes visible. Every other gesture is ignored, and each boolean
 * callback returns false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.StoryImageActivity;
import com.brivivio.starfont.fragment.StoryImageFragment;

public class StoryImageGestureListener implements GestureDetector.OnGestureListener {
    final StoryImageFragment fragment;

    public StoryImageGestureListener(StoryImageFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onDown(MotionEvent motionevent) {
        return false;
    }

    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    public void onLongPress(MotionEvent motionevent) {
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    public void onShowPress(MotionEvent motionevent) {
    }

    public boolean onSingleTapUp(MotionEvent motionevent) {
        CgLog.e(getClass(), "onSingleTapUp");
        // The fragment must be attached to a StoryImageActivity or the cast fails. isShown is true
        // only when the control and all its ancestors are visible, so a control hidden through a
        // parent gets made visible here.
        if (((StoryImageActivity) fragment.getActivity()).getClose().isShown()) {
            ((StoryImageActivity) fragment.getActivity()).getClose().setVisibility(View.GONE);
            return false;
        } else {
            ((StoryImageActivity) fragment.getActivity()).getClose().setVisibility(View.VISIBLE);
            return false;
        }
    }
}
