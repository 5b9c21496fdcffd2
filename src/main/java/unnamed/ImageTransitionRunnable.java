/*
 * Switches an image view to a TransitionDrawable and starts the transition; it is the
 * BgImageLoader counterpart of CgImageTransitionRunnable.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.BgImageLoader;

public class ImageTransitionRunnable implements Runnable {
    public ImageTransitionRunnable(BgImageLoader bgImageLoader, ImageView imageView, TransitionDrawable transitiondrawable) {
        loader = bgImageLoader;
        view = imageView;
        transitionDrawable = transitiondrawable;
    }

    @Override
    public void run() {
        view.setImageDrawable(transitionDrawable);
        // startTransition is called after the drawable is attached so the animation plays on the
        // view; 600 is its duration in milliseconds.
        transitionDrawable.startTransition(600);
    }

    final BgImageLoader loader;
    private final ImageView view;
    private final TransitionDrawable transitionDrawable;
}
