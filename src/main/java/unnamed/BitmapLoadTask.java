/*
 * Loads one image request for the image loader on a worker thread. It returns early if the request
 * is already stale and blocks on the loader's pause lock while mPauseWork is set. It then loads
 * and memory-caches the bitmap, and posts a CgStreamDrawableTask to the loader's handler unless
 * the request went stale meanwhile.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brivivio.starfont.image.CgImageLoader;

public class BitmapLoadTask implements Runnable {
	CgImageTask request;
	final CgImageLoader loader;

	public BitmapLoadTask(CgImageLoader loader, CgImageTask request) {
		this.loader = loader;
		this.request = request;
	}

	@Override // java.lang.Runnable
	public void run() {
		try {
			if (this.loader.isRequestStale(this.request)) {
				return;
			}
			synchronized (CgImageLoader.getPauseLock(this.loader)) {
				// The loop rechecks mPauseWork after every wakeup; an interrupt is ignored and
				// waiting resumes.
				while (this.loader.mPauseWork) {
					try {
						CgImageLoader.getPauseLock(this.loader).wait();
					} catch (InterruptedException e) {
					}
				}
			}
			Bitmap bitmap = CgImageLoader.loadBitmap(this.loader, this.request.url);
			this.loader.memoryCache.put(this.request.url, bitmap);
			if (this.loader.isRequestStale(this.request)) {
				return;
			}
			this.loader.handler.post(new CgStreamDrawableTask(this.loader, bitmap, this.request));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
