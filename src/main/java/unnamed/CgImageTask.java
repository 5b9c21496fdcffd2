/*
 * Holds the URL being loaded and the ImageView meant to show it; the loader's workers pass it to
 * imageViewReused.
 */
package unnamed;

import android.widget.ImageView;

import com.brivivio.starfont.image.CgImageLoader;

public class CgImageTask {
    public CgImageTask(CgImageLoader cgImageLoader, String s, ImageView imageView) {
        loader = cgImageLoader;
        url = s;
        view = imageView;
    }

    public String url;
    public ImageView view;
    final CgImageLoader loader;
}
