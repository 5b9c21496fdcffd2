/*
 * Runnable that, when run, puts the given drawable on the given ImageView; as with any Android
 * view change, it must execute on the UI thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.BgImageLoader;

public class ImageSetRunnable implements Runnable {
    public ImageSetRunnable(BgImageLoader bgImageLoader, ImageView imageView, Drawable drawable1) {
        loader = bgImageLoader;
        view = imageView;
        drawable = drawable1;
    }

    @Override
    public void run() {
        view.setImageDrawable(drawable);
    }

    final BgImageLoader loader;
    private final ImageView view;
    private final Drawable drawable;
}
