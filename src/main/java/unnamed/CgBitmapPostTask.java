/*
 * Resizes a loaded bitmap to the loader's image size, wraps it in a drawable and posts a
 * CgBitmapApplyRunnable to display it. It then hides any progress bar the loader tracks for the
 * view. Reused views are left untouched. A null bitmap falls back to the default resource when one
 * is set, or else to the loading drawable after an error log.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.image.CgImageLoader;

public class CgBitmapPostTask implements Runnable {
    public CgBitmapPostTask(CgImageLoader cgImageLoader, Bitmap bitmap, CgImageTask holder) {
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
            drawable = new BitmapDrawable(loader.mResources, CgImageLoader.resizeBitmapImage(bitmap, CgImageLoader.getImageSize(loader)));
            new Handler().post(new CgBitmapApplyRunnable(this));

            ProgressBar progress = CgImageLoader.getProgressBars(loader).get(holder.view);
            if (progress != null) progress.setVisibility(View.GONE);

        } else if (CgImageLoader.getDefaultResId(loader) != 0) {
            holder.view.setImageResource(CgImageLoader.getDefaultResId(loader));
        } else {
            CgLog.e(getClass(), "bitmap null");
            holder.view.setImageDrawable(loader.loadingDrawable);
        }
        // This runs after every branch except the reused-view return, so the fallback cases also
        // hide the progress bar. A view with no entry in the map is skipped.
        ProgressBar progressBar = CgImageLoader.getProgressBars(loader).get(holder.view);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    BitmapDrawable drawable;
    Bitmap bitmap;
    CgImageTask holder;
    final CgImageLoader loader;
}
