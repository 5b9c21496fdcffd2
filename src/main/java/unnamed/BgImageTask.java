/*
 * Pairs a URL with the ImageView meant to show it; the loader's workers pass this pair to
 * imageViewReused.
 */
package unnamed;

import android.widget.ImageView;

import com.brivivio.starfont.image.BgImageLoader;

public class BgImageTask {
    public BgImageTask(BgImageLoader bgImageLoader, String s, ImageView imageView) {
        loader = bgImageLoader;
        url = s;
        view = imageView;
    }

    public String url;
    public ImageView view;
    final BgImageLoader loader;
}
