/*
 * Shows a TransitionDrawable on an image view and starts its cross-fade.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.CgImageLoader;

public class CgImageTransitionRunnable implements Runnable {
    public CgImageTransitionRunnable(CgImageLoader cgImageLoader, ImageView imageView, TransitionDrawable transitiondrawable) {
        loader = cgImageLoader;
        view = imageView;
        transitionDrawable = transitiondrawable;
    }

    @Override
    public void run() {
        view.setImageDrawable(transitionDrawable);
        // The transition starts only after the drawable is attached to the view, so the animation
        // plays there; 600 is the duration in milliseconds.
        transitionDrawable.startTransition(600);
    }

    final CgImageLoader loader;
    private final ImageView view;
    private final TransitionDrawable transitionDrawable;
}
