/*
 * Worker for a cover image. It skips reused views and waits while the loader is paused. It then
 * loads the bitmap through loadCoverBitmap using the view's Integer tag, caches it by URL and
 * posts a CgBlurPostTask, so the loader's blur flag is applied on the posting side. Any throwable,
 * including one from a non-Integer tag, is only printed.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brivivio.starfont.image.CgImageLoader;

public class CgImageLoadRunnable implements Runnable {
    public CgImageLoadRunnable(CgImageLoader cgImageLoader, CgImageTask cgImageTask) {
        loader = cgImageLoader;
        holder = cgImageTask;
    }

    @Override
    public void run() {
        try {
            if (loader.imageViewReused(holder))
                return;
            synchronized (CgImageLoader.getPauseLock(loader)) {
                for (; loader.mPauseWork; ) {
                    try {
                        CgImageLoader.getPauseLock(loader).wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            Bitmap bitmap = CgImageLoader.loadCoverBitmap(loader, holder.url, ((Integer) holder.view.getTag()).intValue());
            loader.memoryCache.put(holder.url, bitmap);
            // This is checked again after the slow load because the view may have been reused
            // while loading.
            if (!loader.imageViewReused(holder)) {
                CgBlurPostTask blurTask = new CgBlurPostTask(loader, bitmap, holder);
                loader.handler.post(blurTask);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    final CgImageLoader loader;
    CgImageTask holder;
}
