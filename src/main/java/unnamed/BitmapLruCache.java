/*
 * A LinkedHashMap that keeps at most 10 bitmaps strongly, in the order chosen by accessOrder. When
 * a put brings the size to 11, the eldest entry is first copied into the loader's soft-reference
 * bitmap cache, then evicted here.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brivivio.starfont.image.LocalImageLoader;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LinkedHashMap<String, Bitmap> {
	private static final long serialVersionUID = -7190622541619388252L;
	final LocalImageLoader loader;

	public BitmapLruCache(LocalImageLoader loader, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.loader = loader;
	}

	@Override // java.util.LinkedHashMap
	protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		boolean remove;
		if (size() > 10) {
			LocalImageLoader.getBitmapCache().put(eldest.getKey(), new SoftReference<>(eldest.getValue()));
			remove = true;
		} else {
			remove = false;
		}
		return remove;
	}
}
