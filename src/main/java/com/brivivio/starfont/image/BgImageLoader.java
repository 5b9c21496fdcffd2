/*
 * Shows remote background images in ImageViews. It checks the memory cache first; on a miss it
 * queues a BgImageTask on a three-thread pool while a default image stands in. On the worker side,
 * loadBitmap reads the file cache or downloads the image, crops away the top rows and writes a
 * PNG, and setDrawable posts a cross-fade to the handler's thread. viewUrls lets a finished task
 * see whether its view has since moved to another URL, and the pause lock lets scrolling code hold
 * back workers.
 */
package com.brivivio.starfont.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BgImageLoadRunnable;
import unnamed.BgImageTask;
import unnamed.ImageTransitionRunnable;

/**
 * Background-image sibling of CgImageLoader: memory cache, file cache, then network, optionally
 * blurred, faded into the view.
 */
public class BgImageLoader {
    public MemoryCache memoryCache = new MemoryCache();
    private final FileCache fileCache;
    /**
     * Weak keys let views that are no longer referenced drop out; the synchronized wrapper is
     * needed because workers read the map while the UI thread writes it.
     */
    private final Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * The Handler binds to the looper of the thread that builds the loader, so the loader must be
     * built on the main thread for the posted fades to touch views.
     */
    public Handler handler = new Handler();
    public Drawable defaultDrawable = new ColorDrawable(Color.TRANSPARENT);
    public Resources mResources;
    public boolean mPauseWork = false;
    private final Object mPauseWorkLock = new Object();
    /**
     * At most three loads run at once; further tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private boolean blur;
    private int defaultResId;

    public BgImageLoader(Context context) {
        fileCache = new FileCache(context);
        mResources = context.getResources();
    }

    /**
     * marginTop is kept as the view's tag and is the first source row shown (see loadBitmap).
     */
    public void DisplayImage(String url, ImageView imageView, int marginTop, boolean isBlur) {
        // blur is shared by the whole loader: each call sets it again, and workers read it through
        // isBlur.
        blur = isBlur;
        imageView.setTag(marginTop);
        viewUrls.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            // A memory hit is blurred on the calling thread, radius 5, every time it is shown.
            imageView.setImageBitmap(isBlur ? Blur.fastblur(imageView.getContext(), bitmap, 5) : bitmap);
        } else {
            executor.submit(new BgImageLoadRunnable(this, new BgImageTask(this, url, imageView)));
            // The placeholder is set only after the task has been queued; a defaultResId of 0
            // means no resource was set, so the transparent drawable is shown instead.
            if (defaultResId != 0) imageView.setImageResource(defaultResId);
            else imageView.setImageDrawable(defaultDrawable);
        }
    }

    public void setDefaultImageResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            // Only resuming calls notifyAll, which wakes every thread waiting on the lock.
            if (!mPauseWork) mPauseWorkLock.notifyAll();
        }
    }

    /**
     * True when the view has since been given another URL.
     */
    public boolean imageViewReused(BgImageTask task) {
        String url = viewUrls.get(task.view);
        // A view with no recorded URL also counts as reused, so its task's result is not applied.
        return url == null || !url.equals(task.url);
    }

    public static boolean isBlur(BgImageLoader loader) {
        return loader.blur;
    }

    public static int getDefaultResId(BgImageLoader loader) {
        return loader.defaultResId;
    }

    public static Object getPauseLock(BgImageLoader loader) {
        return loader.mPauseWorkLock;
    }

    /**
     * Reads the file cache, else downloads and caches (as PNG) the rows from marginTop down.
     * Returns null on failure.
     */
    public static Bitmap loadBitmap(BgImageLoader loader, String url, int marginTop) {
        File f = loader.fileCache.getFile(url);
        // The file cache holds the image already cropped, so a hit is returned without applying
        // marginTop again.
        Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
        if (bitmap != null) return bitmap;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            InputStream is = conn.getInputStream();
            Bitmap original = BitmapFactory.decodeStream(is);
            is.close();
            // marginTop is clamped to 0..height-1, so at least one row remains: with height 400,
            // marginTop 500 gives top 399 and a one-row bitmap, and marginTop -20 keeps the whole
            // image.
            int top = Math.min(Math.max(marginTop, 0), original.getHeight() - 1);
            bitmap = Bitmap.createBitmap(original, 0, top, original.getWidth(), original.getHeight() - top);
            OutputStream os = new FileOutputStream(f);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.close();
            return bitmap;
        } catch (Throwable ex) {
            // Any failure ends here and returns null, including a failed download, a null decode
            // that then fails at getHeight, or a failed write.
            ex.printStackTrace();
            // On OutOfMemoryError the memory cache is emptied to free room for later loads.
            if (ex instanceof OutOfMemoryError) loader.memoryCache.clear();
            return null;
        }
    }

    public static void setDrawable(BgImageLoader loader, ImageView view, Drawable drawable) {
        // The fade starts from transparent; ImageTransitionRunnable receives it on the handler's
        // thread to apply it to the view.
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT), drawable});
        loader.handler.post(new ImageTransitionRunnable(loader, view, td));
    }
}
