/*
 * Creates on init a request queue and an image loader that uses that queue with a small in-memory
 * bitmap cache; the getters hand these out and throw until init has run.
 */
package com.brivivio.starfont.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue and image loader; init must run first (MyApp.onCreate).
 */
public class MyVolley {
	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;

	private MyVolley() {
	}

	/**
	 * Calling init again replaces both objects and drops the earlier cache.
	 */
	public static void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		// The LruCache does not override sizeOf, so it counts entries, not bytes: at most 20
		// bitmaps stay, and the least recently used is evicted first.
		final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
		imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	public static RequestQueue getRequestQueue() {
		if (requestQueue == null) throw new IllegalStateException("MyVolley.init was not called");
		return requestQueue;
	}

	public static ImageLoader getImageLoader() {
		if (imageLoader == null) throw new IllegalStateException("MyVolley.init was not called");
		return imageLoader;
	}
}
