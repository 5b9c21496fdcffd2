/*
 * Shows images keyed by string in ImageViews. It checks a per-instance BitmapLruCache first, then
 * a static map of soft references shared by all instances, and otherwise starts a
 * BitmapDownloaderTask. The running task is attached to the view through a DownloadedDrawable set
 * as its image, which lets later calls find it, cancel it when the view wants a different key, or
 * avoid a duplicate for the same key. The requested height and width persist in fields across
 * calls and reach task classes through the static accessors.
 */
package com.brivivio.starfont.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BitmapDownloaderTask;
import unnamed.BitmapLruCache;
import unnamed.DownloadedDrawable;
import unnamed.SetDrawableTask;
import unnamed.ShowTransitionTask;

public class LocalImageLoader {
    private static final String TAG = LocalImageLoader.class.getName();

    private Drawable placeholder = new ColorDrawable(android.R.color.transparent);
    private Resources resources;

    /**
     * Static, so its soft references are shared by every loader instance; entries whose bitmap the
     * collector has cleared are removed lazily in getCachedBitmap.
     */
    private static final ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(5);
    private final HashMap<String, Bitmap> memoryLru;
    private final int maxSize = 400;

    private int reqWidth = 0, reqHeight = 0;
    private boolean useTransition = true;

    public LocalImageLoader(Context context) {
        memoryLru = new BitmapLruCache(this, 5, 0.75f, true);
        resources = context.getResources();
    }

    // 작업 클래스에서 사용하는 접근자
    public static int getReqHeight(LocalImageLoader imageManager) {
        return imageManager.reqHeight;
    }

    public static Resources getResources(LocalImageLoader imageManager) {
        return imageManager.resources;
    }

    public static HashMap<String, Bitmap> getLruCache(LocalImageLoader imageManager) {
        return imageManager.memoryLru;
    }

    public static ConcurrentHashMap<String, SoftReference<Bitmap>> getBitmapCache() {
        return bitmapCache;
    }

    /**
     * 비트맵 할당
     *
     * @param key
     * @param imageView
     */
    public void setBitmap(final String key, ImageView imageView, int requestHeight) {
        setBitmap(key, imageView, requestHeight, 0);
    }

    /**
     * 비트맵 할당
     *
     * @param key
     * @param imageView
     */
    public void setBitmap(final String key, ImageView imageView, int requestHeight, int requestWidth) {
        // Stored before delegating, so the values also apply to later calls that pass no size. The
        // three-argument overload resets the width to 0.
        reqHeight = requestHeight;
        reqWidth = requestWidth;

        setBitmap(key, imageView);
    }

    /**
     * 비트맵 할당
     *
     * @param key
     * @param imageView
     */
    public void setBitmap(final String key, ImageView imageView) {
        /**
         * 1. View 메모리 저장
         * @see BitmapDownloaderTask
         */
        imageView.setTag(key);

        /**
         * 2. 메모리 설정
         * @see DownloadedDrawable
         */
        Bitmap bitmap = getCachedBitmap(key);
        // A hit first cancels any download still attached to the view for another key, then
        // replaces the view's drawable with the bitmap.
        if (bitmap == null) {
            startDownload(key, imageView);
        } else {
            cancelPotentialDownload(key, imageView);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 메모리 캐시 데이터 불러오기
     *
     * @param key
     * @return
     */
    private Bitmap getCachedBitmap(String key) {
        // Reads and reorders under the map's monitor. Removing and re-putting a hit places it last
        // in iteration order for an insertion-ordered map.
        synchronized (memoryLru) {
            final Bitmap bitmap = memoryLru.get(key);

            if (bitmap != null) {
                memoryLru.remove(key);
                memoryLru.put(key, bitmap);

                return bitmap;
            }
        }

        // ConcurrentHashMap rejects null keys, so the key is checked first. A reference whose
        // bitmap was collected is removed so the next lookup skips it.
        SoftReference<Bitmap> bitmapReference = key == null ? null : bitmapCache.get(key);
        if (bitmapReference != null) {
            final Bitmap bitmap = bitmapReference.get();
            if (bitmap != null) {
                return bitmap;
            } else {
                bitmapCache.remove(key);
            }
        }

        return null;
    }

    /**
     * 데이터 다운로드
     *
     * @param url
     * @param imageView
     */
    private void startDownload(String url, ImageView imageView) {
        // A null key clears the view instead of starting a task.
        if (url == null) {
            imageView.setImageDrawable(null);
            return;
        }

        // Proceeds only when no task for the same key is attached. The DownloadedDrawable is set
        // before execute, so findDownloadTask can locate the task while it runs.
        if (cancelPotentialDownload(url, imageView)) {
            BitmapDownloaderTask task = new BitmapDownloaderTask(this, imageView);
            DownloadedDrawable downloadedDrawable = new DownloadedDrawable(this, task, imageView);
            imageView.setImageDrawable(downloadedDrawable);
            task.execute(url);
        }
    }

    /**
     * 다운로드 취소
     *
     * @param url
     * @param imageView
     * @return
     */
    private static boolean cancelPotentialDownload(String url, ImageView imageView) {
        // Returns true when no task is attached, or when the attached task was for a different
        // URL, which is cancelled. Returns false when the same URL is already loading; for
        // example, two calls with one key on one view start a single task.
        BitmapDownloaderTask bitmapDownloaderTask = findDownloadTask(imageView);

        if (bitmapDownloaderTask != null) {
            String bitmapUrl = BitmapDownloaderTask.getUrl(bitmapDownloaderTask);
            if ((bitmapUrl == null) || (!bitmapUrl.equals(url))) {
                bitmapDownloaderTask.cancel(true);
            } else {
                // The same URL is already being downloaded.
                return false;
            }
        }
        return true;
    }

    /**
     * 이미지 다운로드 작업 찾기
     *
     * @param imageView
     * @return
     */
    public static BitmapDownloaderTask getDownloadTask(ImageView imageView) {
        return findDownloadTask(imageView);
    }

    /**
     * Only a view whose current drawable is a DownloadedDrawable yields a task; a null view or any
     * other drawable gives null.
     */
    private static BitmapDownloaderTask findDownloadTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof DownloadedDrawable) {
                DownloadedDrawable downloadedDrawable = (DownloadedDrawable) drawable;
                return downloadedDrawable.getBitmapDownloaderTask();
            }
        }
        return null;
    }

    public static void displayDrawable(LocalImageLoader imageManager, ImageView view, Drawable drawable) {
        imageManager.displayDrawable(view, drawable);
    }

    /**
     * new Handler() binds to the calling thread's Looper and throws if that thread has none. The
     * transition variant puts the drawable above a transparent layer.
     */
    private void displayDrawable(ImageView view, Drawable drawable) {
        if (useTransition) {
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(android.R.color.transparent), drawable});
            new Handler().post(new ShowTransitionTask(this, view, td));
        } else {
            new Handler().post(new SetDrawableTask(this, view, drawable));
        }
    }
}
