/*
 * Background worker for one BgImageTask. It skips reused views and blocks while the loader's pause
 * flag is set. It then loads the bitmap, passing the Integer tag stored on the view, and caches it
 * under the URL. Finally it posts a BgBitmapPostTask to the loader's handler if the view is not
 * reused.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brivivio.starfont.image.BgImageLoader;

public class BgImageLoadRunnable implements Runnable {
    public BgImageLoadRunnable(BgImageLoader bgImageLoader, BgImageTask bgImageTask) {
        loader = bgImageLoader;
        holder = bgImageTask;
    }

    @Override
    public void run() {
        try {
            if(loader.imageViewReused(holder))
                return;
            synchronized(BgImageLoader.getPauseLock(loader)) {
                // The loop waits again if a wakeup arrives while mPauseWork is still true, and
                // interrupts are swallowed.
                for(; loader.mPauseWork; ) {
                    try {
                        BgImageLoader.getPauseLock(loader).wait();
                    } catch(InterruptedException e) {
                    }
                }
            }
            // The view's tag must be an Integer; otherwise the cast throws, and the catch below
            // only prints the stack trace.
            Bitmap bitmap = BgImageLoader.loadBitmap(loader, holder.url, ((Integer)holder.view.getTag()).intValue());
            loader.memoryCache.put(holder.url, bitmap);
            if(!loader.imageViewReused(holder)) {
                BgBitmapPostTask bgbitmappostask = new BgBitmapPostTask(loader, bitmap, holder);
                loader.handler.post(bgbitmappostask);
            }
        } catch(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    final BgImageLoader loader;
    BgImageTask holder;
}
