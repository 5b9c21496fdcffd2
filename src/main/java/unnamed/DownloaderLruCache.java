/*
 * Bounded, strong first-level bitmap cache. Entries it evicts fall through to the downloader's
 * shared soft-reference cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.welmerix.sdk.utils.CgImageDownloader;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CgImageDownloader's LRU cache: past maxSize entries the eldest bitmap moves to the shared soft cache.
 */
public class DownloaderLruCache extends LinkedHashMap<String, Bitmap> {
	private static final long serialVersionUID = 1L;
	final CgImageDownloader downloader;
	private final int maxSize;

	public DownloaderLruCache(CgImageDownloader downloader, int maxSize, float loadFactor, boolean accessOrder) {
		// When accessOrder is true, reads move an entry to the tail, so the eldest entry is the
		// least recently used one.
		super(maxSize, loadFactor, accessOrder);
		this.downloader = downloader;
		this.maxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		// LinkedHashMap calls this after each put. With maxSize 20, the 21st put copies the eldest
		// entry into the soft cache and then drops it here, so the size stays at 20.
		if (size() > maxSize) {
			CgImageDownloader.getSoftCache().put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
			return true;
		}
		return false;
	}
}
