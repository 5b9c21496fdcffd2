/*
 * Turns a loaded bitmap into a drawable for a background image view and posts a
 * BgBitmapApplyRunnable to show it, blurring the bitmap first when the loader has blur enabled. It
 * does nothing if the view was reused for another request. With no bitmap it shows the loader's
 * default resource, or the default drawable when no resource id is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.image.BgImageLoader;
import com.brivivio.starfont.image.Blur;

public class BgBitmapPostTask implements Runnable {
    public BgBitmapPostTask(BgImageLoader bgImageLoader, Bitmap bitmap, BgImageTask holder) {
        loader = bgImageLoader;
        drawable = null;
        this.bitmap = bitmap;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (loader.imageViewReused(holder)) {
            return;
        }
        if (bitmap != null) {
            if (BgImageLoader.isBlur(loader)) {
                bitmap = Blur.fastblur(holder.view.getContext(), bitmap, 5);
            }
            drawable = new BitmapDrawable(loader.mResources, bitmap);
            // The drawable field must be set before this post, because the apply runnable reads it
            // back from this task when it runs.
            new Handler().post(new BgBitmapApplyRunnable(this));
        } else if (BgImageLoader.getDefaultResId(loader) != 0) {
            holder.view.setImageResource(BgImageLoader.getDefaultResId(loader));
        } else {
            CgLog.e(getClass(), "bitmap null");
            holder.view.setImageDrawable(loader.defaultDrawable);
        }
    }

    BitmapDrawable drawable;
    Bitmap bitmap;
    BgImageTask holder;
    final BgImageLoader loader;
}
