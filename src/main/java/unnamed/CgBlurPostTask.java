/*
 * Builds a drawable from a loaded bitmap and posts a CgBlurApplyRunnable to display it, first
 * blurring the bitmap with radius 5 when the loader's blur flag is on. A reused view is skipped.
 * With no bitmap, the view gets the loader's default resource if its id is non-zero, or otherwise
 * the loading drawable after an error log.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.image.Blur;
import com.brivivio.starfont.image.CgImageLoader;

public class CgBlurPostTask implements Runnable {
    public CgBlurPostTask(CgImageLoader cgImageLoader, Bitmap bitmap, CgImageTask holder) {
        loader = cgImageLoader;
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
            if (CgImageLoader.isBlur(loader)) {
                bitmap = Blur.fastblur(holder.view.getContext(), bitmap, 5);
            }
            drawable = new BitmapDrawable(loader.mResources, bitmap);
            // The drawable field is set just above because the posted runnable reads it back from
            // this task.
            new Handler().post(new CgBlurApplyRunnable(this));
        } else if (CgImageLoader.getDefaultResId(loader) != 0) {
            holder.view.setImageResource(CgImageLoader.getDefaultResId(loader));
        } else {
            CgLog.e(getClass(), "bitmap null");
            holder.view.setImageDrawable(loader.loadingDrawable);
        }
    }

    BitmapDrawable drawable;
    Bitmap bitmap;
    CgImageTask holder;
    final CgImageLoader loader;
}
