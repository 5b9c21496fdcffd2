/*
 * Runnable that, when run, puts the given drawable on the given ImageView; like any Android view
 * update it must run on the UI thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.CgImageLoader;

public class CgImageSetRunnable implements Runnable {
    public CgImageSetRunnable(CgImageLoader cgImageLoader, ImageView imageView, Drawable drawable1) {
        loader = cgImageLoader;
        view = imageView;
        drawable = drawable1;
    }

    @Override
    public void run() {
        view.setImageDrawable(drawable);
    }

    final CgImageLoader loader;
    private final ImageView view;
    private final Drawable drawable;
}
