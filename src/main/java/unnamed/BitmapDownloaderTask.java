/*
 * Decodes a local image path off the UI thread, then caches the bitmap in the loader's LRU cache
 * and shows it in the target view. doInBackground records the path in url, which getUrl exposes
 * and onPostExecute uses as the cache key. The view is held weakly so a pending task does not keep
 * it alive.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.image.LocalImageLoader;

import java.lang.ref.WeakReference;

public class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
	private BitmapDrawable drawable = null;
	private final WeakReference<ImageView> imageViewReference;
	final LocalImageLoader loader;
	private String url;

	public static String getUrl(BitmapDownloaderTask instance) {
		return instance.url;
	}

	public BitmapDownloaderTask(LocalImageLoader loader, ImageView imageView) {
		this.loader = loader;
		this.imageViewReference = new WeakReference<>(imageView);
	}

	@Override // android.os.AsyncTask
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override // android.os.AsyncTask
	protected Bitmap doInBackground(String... params) {
		this.url = params[0];
		Bitmap bitmap = null;
		try {
			// Any decode failure is swallowed, leaving bitmap null so onPostExecute skips both
			// caching and display.
			bitmap = CgUtility.decodeSampledBitmapFromPath(this.url, LocalImageLoader.getReqHeight(this.loader),
					LocalImageLoader.getReqHeight(this.loader));
		} catch (Exception e) {
		}
		return bitmap;
	}

	@Override // android.os.AsyncTask
	protected void onPostExecute(Bitmap value) {
		// A cancelled task's bitmap is discarded even if decoding finished.
		if (isCancelled()) {
			value = null;
		}
		if (value != null) {
			synchronized (LocalImageLoader.getLruCache(this.loader)) {
				LocalImageLoader.getLruCache(this.loader).put(this.url, value);
			}
		}
		if (value != null) {
			if (this.imageViewReference != null) {
				ImageView imageView = this.imageViewReference.get();
				BitmapDownloaderTask task = LocalImageLoader.getDownloadTask(imageView);
				// If the view has since been given a different task, this bitmap is cached but not
				// shown, so an older result cannot replace a newer one.
				if (this == task) {
					this.drawable = new BitmapDrawable(LocalImageLoader.getResources(this.loader), value);
					LocalImageLoader.displayDrawable(this.loader, imageView, this.drawable);
					return;
				}
				return;
			}
			CgLog.e(getClass(), "imageViewReference is null");
		}
	}
}
