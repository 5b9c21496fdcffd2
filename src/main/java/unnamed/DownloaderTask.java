/*
 * Background download of one image for a single ImageView. onPreExecute and onPostExecute run on
 * the UI thread and report to the downloader's listener, while doInBackground fetches and decodes
 * the image. The result always goes into the downloader's LRU cache, but it is drawn only if the
 * view still points back to this task.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.welmerix.sdk.utils.CgImageDownloader;
import com.welmerix.sdk.utils.CgImageDownloader.ImageDownloadListener;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Downloads one image for CgImageDownloader (params: url, type), caches it and shows it in the
 * view unless the view has moved on to another task or the downloader is set to cache only.
 */
public class DownloaderTask extends AsyncTask<String, Void, Bitmap> {
	final CgImageDownloader downloader;
	/**
	 * Held weakly so that a view which has left the screen is not kept alive by a pending
	 * download.
	 */
	private final WeakReference<ImageView> imageViewReference;
	/**
	 * Set in doInBackground, then read by onPostExecute and getUrl; it is null until the task
	 * starts running.
	 */
	private String url;

	public static String getUrl(DownloaderTask task) {
		return task.url;
	}

	public DownloaderTask(CgImageDownloader downloader, ImageView imageView) {
		this.downloader = downloader;
		this.imageViewReference = new WeakReference<ImageView>(imageView);
	}

	@Override
	protected void onPreExecute() {
		ImageDownloadListener listener = CgImageDownloader.getDownloadListener(downloader);
		if (listener != null) listener.onDownLoadStart();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		url = params[0];
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Both the connect and the read give up after 30000 ms; the timeout lands in the catch
			// below.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream is = conn.getInputStream();
			try {
				// The stream is closed whether or not decoding succeeds.
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Throwable t) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A cancelled task neither caches its result nor notifies the listener.
		if (isCancelled()) return;
		ImageView imageView = imageViewReference.get();
		if (bitmap != null) {
			HashMap<String, Bitmap> cache = CgImageDownloader.getLruCache(downloader);
			synchronized (cache) {
				cache.put(url, bitmap);
			}
			// The identity check discards results meant for a view that was recycled and handed a
			// newer task.
			if (!CgImageDownloader.isCacheOnly(downloader) && imageView != null && CgImageDownloader.getDownloadTask(imageView) == this) {
				if (CgImageDownloader.isRoundedCorner(downloader)) bitmap = CgImageDownloader.getRoundedCornerBitmap(bitmap);
				imageView.setImageBitmap(CgImageDownloader.resizeBitmapImage(bitmap, CgImageDownloader.getImageSize(downloader)));
			}
		}
		ImageDownloadListener listener = CgImageDownloader.getDownloadListener(downloader);
		// The listener hears about completion even after a failed download, and imageView may be
		// null here.
		if (listener != null) listener.onDownLoadDone(imageView);
	}
}
