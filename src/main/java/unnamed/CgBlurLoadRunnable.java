/*
 * Worker that loads the bitmap for one CgImageTask by URL, blurs it with radius 5 when the loader
 * has blur enabled, caches the result under the URL and posts a CgBitmapPostTask to the loader's
 * handler. It returns early when the view was reused, and it waits on the loader's pause lock
 * while mPauseWork is set.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brivivio.starfont.image.Blur;
import com.brivivio.starfont.image.CgImageLoader;

public class CgBlurLoadRunnable implements Runnable {
    public CgBlurLoadRunnable(CgImageLoader cgImageLoader, CgImageTask cgImageTask) {
        loader = cgImageLoader;
        holder = cgImageTask;
    }

    @Override
    public void run() {
        try {
            if(loader.imageViewReused(holder))
                return;
            synchronized(CgImageLoader.getPauseLock(loader)) {
                for(; loader.mPauseWork; ) {
                    try {
                        CgImageLoader.getPauseLock(loader).wait();
                    } catch(InterruptedException e) {
                    }
                }
            }
            Bitmap bitmap = CgImageLoader.loadBitmap(loader, holder.url);
            if (CgImageLoader.isBlur(loader))
                bitmap = Blur.fastblur(holder.view.getContext(), bitmap, 5);
            // When blur is on, the blurred bitmap is what gets stored under this URL.
            loader.memoryCache.put(holder.url, bitmap);
            if(!loader.imageViewReused(holder)) {
                CgBitmapPostTask bgbitmappostask = new CgBitmapPostTask(loader, bitmap, holder);
                loader.handler.post(bgbitmappostask);
            }
        } catch(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    CgImageTask holder;
    final CgImageLoader loader;
}
