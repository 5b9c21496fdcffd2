/*
 * Ends the fade-out of PictureActivity's close and share buttons. Only onAnimationEnd acts: it
 * hides both buttons and records, through setButtonsVisible, that they are hidden.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.brivivio.starfont.activity.PictureActivity;

/**
 * Hides the close and share buttons once their fade-out ends.
 */
public class PictureAnimListener implements Animation.AnimationListener {
    final PictureAnimRunnable runnable;

    public PictureAnimListener(PictureAnimRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the buttons' space in the layout, so hiding them does not shift other
        // views.
        runnable.activity.getClose().setVisibility(View.INVISIBLE);
        runnable.activity.getShare().setVisibility(View.INVISIBLE);
        PictureActivity.setButtonsVisible(runnable.activity, false);
    }
}
