/*
 * Displays a loaded bitmap directly, resized to the loader's image size and wrapped in a
 * StreamDrawable with the loader's corner radius, and skips reused views. Unlike the post tasks,
 * it sets the drawable itself instead of posting a runnable. With no bitmap it leaves the view
 * unchanged and only logs when no default resource is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.image.CgImageLoader;

public class CgStreamDrawableTask implements Runnable {
    public CgStreamDrawableTask(CgImageLoader cgImageLoader, Bitmap bitmap1, CgImageTask holder1) {
        loader = cgImageLoader;
        drawable = null;
        bitmap = bitmap1;
        holder = holder1;
    }

    @Override
    public void run() {
        if (loader.imageViewReused(holder))
            return;

        if (bitmap != null) {
            CgImageLoader.StreamDrawable loadingDrawable = new CgImageLoader.StreamDrawable(
                    CgImageLoader.resizeBitmapImage(bitmap, CgImageLoader.getImageSize(loader)),
                    CgImageLoader.getCornerRadius(loader),
                    0
            );
            holder.view.setImageDrawable(loadingDrawable);
        } else if (CgImageLoader.getDefaultResId(loader) == 0) {
            CgLog.e(getClass(), "bitmap null");
        }
    }

    BitmapDrawable drawable;
    Bitmap bitmap;
    CgImageTask holder;
    final CgImageLoader loader;
}
