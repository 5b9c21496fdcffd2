/*
 * Loads remote images into ImageViews through two caches: a MemoryCache of decoded bitmaps,
 * checked on the calling thread, and a FileCache of downloaded files, checked by work submitted to
 * a five-thread pool. Each DisplayImage overload records the view's latest URL in viewUrls. On a
 * memory hit it shows the bitmap at once; otherwise it shows a placeholder and queues one of three
 * runnable types. Those runnables call back through the static accessors, loadBitmap or
 * loadCoverBitmap, isRequestStale and displayDrawable. Size, blur, rounding and corner radius are
 * stored in fields, so the accessors report the most recent call's values to every pending task.
 */
package com.brivivio.starfont.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.CgBlurLoadRunnable;
import unnamed.CgImageLoadRunnable;
import unnamed.CgImageSetRunnable;
import unnamed.CgImageTask;
import unnamed.CgImageTransitionRunnable;
import unnamed.BitmapLoadTask;
import unnamed.SkipFullyInputStream;

public class CgImageLoader {
    /**
     * Decoded bitmaps keyed by URL; the download and decode methods empty it when they hit an
     * OutOfMemoryError.
     */
    public MemoryCache memoryCache = new MemoryCache();
    FileCache fileCache;
    /**
     * Maps each view to the URL it last asked for, which isRequestStale compares with a task's
     * URL. Weak keys let an entry vanish once its view is collected, and the synchronized wrapper
     * guards access from more than one thread.
     */
    private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private Map<ImageView, ProgressBar> progressBars = Collections.synchronizedMap(new WeakHashMap<ImageView, ProgressBar>());
    /**
     * Bound to the Looper of the thread that constructs the loader, so construction needs a thread
     * with a Looper, such as the main thread.
     */
    public Handler handler = new Handler();
    public Drawable loadingDrawable = new ColorDrawable(android.R.color.transparent);
    public Resources mResources;
    private final String[] transparentColors = {"#00000000"};
    ExecutorService executor;
    /**
     * 0 means no resizing; any other value is the square edge in pixels passed to
     * resizeBitmapImage.
     */
    private int imageSize = 0;
    private boolean fadeIn = true;
    private boolean exitTasksEarly = false;
    /**
     * Guarded by mPauseWorkLock; setPauseWork changes it under that lock and wakes waiters when
     * clearing it.
     */
    public boolean mPauseWork = false;
    private final Object mPauseWorkLock = new Object();
    private boolean useTransition = true;

    private boolean round;
    private int cornerRadius;
    private boolean blur;
    private int defaultImageResId, errorImageResId;


    /**
     * 생성자
     *
     * @param context 컨텍스트
     */
    public CgImageLoader(Context context) {
        fileCache = new FileCache(context);
        // At most five loads run at the same time; further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(5);
        mResources = context.getResources();
    }

    // 작업 클래스에서 사용하는 접근자
    public static Map<ImageView, ProgressBar> getProgressBars(CgImageLoader imageManager) {
        return imageManager.progressBars;
    }

    public static Object getPauseWorkLock(CgImageLoader imageManager) {
        return imageManager.mPauseWorkLock;
    }

    /**
     * Alias returning the same lock object as getPauseWorkLock.
     */
    public static Object getPauseLock(CgImageLoader imageManager) { return getPauseWorkLock(imageManager); }

    /**
     * Returns whatever size the latest sized or rounded DisplayImage call stored, not a value tied
     * to one request.
     */
    public static int getImageSize(CgImageLoader imageManager) {
        return imageManager.imageSize;
    }

    public static int getDefaultImageResId(CgImageLoader imageManager) {
        return imageManager.defaultImageResId;
    }

    /**
     * Alias returning the same id as getDefaultImageResId; 0 means no default image was set.
     */
    public static int getDefaultResId(CgImageLoader imageManager) { return getDefaultImageResId(imageManager); }

    public static boolean isBlur(CgImageLoader imageManager) {
        return imageManager.blur;
    }

    public static int getCornerRadius(CgImageLoader imageManager) {
        return imageManager.cornerRadius;
    }

    /**
     * 이미지 처리 - 로딩창있음 (ProgressBar)
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     */
    public void DisplayImage(String url, ImageView imageView, ProgressBar mProgressBar) {
        // The URL is recorded before queuing, so a task started for an earlier URL on this view
        // sees itself as stale. A null bar is replaced by a fresh ProgressBar that belongs to no
        // layout, so its visibility changes show nothing on screen.
        viewUrls.put(imageView, url);
        if (mProgressBar == null) {
            mProgressBar = new ProgressBar(imageView.getContext());
        }

        progressBars.put(imageView, mProgressBar);
        // A hit is shown at once, resized to the current imageSize (unchanged when 0). A miss
        // shows the bar and loadingDrawable and submits a CgBlurLoadRunnable.
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(resizeBitmapImage(bitmap, imageSize));
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            queueImageLoad(url, imageView);
            imageView.setImageDrawable(loadingDrawable);
        }
    }

    /**
     * 이미지 처리 - 블러 지원
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     * @param isBlur    블러 사용여부
     */
    public void DisplayImage(String url, ImageView imageView, boolean isBlur) {
        // Stored in the shared field that isBlur reports, so a later call can change the flag
        // while work queued by earlier calls is still pending.
        blur = isBlur;
        viewUrls.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            if (isBlur) {
                // The cached bitmap is blurred with radius 5 at display time; the non-blur branch
                // shows it as cached.
                imageView.setImageBitmap(Blur.fastblur(imageView.getContext(), bitmap, 5));
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } else {
            queueImageLoad(url, imageView);
            imageView.setImageDrawable(loadingDrawable);
        }
    }

    /**
     * 이미지 처리 - 블러 지원
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     * @param isBlur    블러 사용여부
     * @param isCover   커버 이미지 처리
     */
    public void DisplayImage(String url, ImageView imageView, int tag, boolean isBlur, boolean isCover) {
        blur = isBlur;
        // The int tag replaces any tag the view already held.
        imageView.setTag(tag);
        viewUrls.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            if (isBlur) {
                imageView.setImageBitmap(Blur.fastblur(imageView.getContext(), bitmap, 5));
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } else {
            // isCover selects CgImageLoadRunnable, otherwise CgBlurLoadRunnable. While loading,
            // defaultImageResId is shown if it is non-zero, otherwise loadingDrawable.
            if (isCover) {
                queueCoverLoad(url, imageView);
            } else {
                queueImageLoad(url, imageView);
            }
            if (defaultImageResId != 0) {
                imageView.setImageResource(defaultImageResId);
            } else {
                imageView.setImageDrawable(loadingDrawable);
            }
        }
    }

    /**
     * 이미지 처리 - size 지정 처리
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     * @param mProgress 로딩창
     * @param size      이미지 사이즈
     */
    public void DisplayImage(String url, ImageView imageView, ProgressBar mProgress, int size) {
        // Stored in the shared imageSize before delegating, so it stays in force afterwards; for
        // example, a later DisplayImage(url, view) still squares memory hits to this size.
        imageSize = size;
        DisplayImage(url, imageView, mProgress);
    }

    /**
     * 이미지 처리 - 페이드인 지정 처리
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     * @param mProgress 로딩창
     * @param fadeIn    페이드인 사용여부
     */
    public void DisplayImage(String url, ImageView imageView, ProgressBar mProgress, boolean fadeIn) {
        // Kept in the field after this call as well, not only for this request.
        this.fadeIn = fadeIn;
        DisplayImage(url, imageView, mProgress);
    }

    /**
     * 이미지 처리 - 로딩창
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     */
    public void DisplayImage(String url, ImageView imageView) {
        // Delegates with a null bar, so a detached ProgressBar is created for the view.
        DisplayImage(url, imageView, null);
    }

    /**
     * 이미지 처리 - 이미지 사이즈 (크기) 조절, round corner 지원
     *
     * @param url          이미지 경로
     * @param imageView    이미지 뷰
     * @param isRound      boolean round 사용유무
     * @param cornerRadius cornerRadius 둥근정도 (수치가 높을수록 둥금)
     * @param size         이미지 크기 (정사각 px)
     */
    public void DisplayImage(final String url, ImageView imageView, boolean isRound, int cornerRadius, int size) {
        // All three settings persist in fields and are what getImageSize and getCornerRadius
        // report to tasks, including tasks queued earlier.
        imageSize = size;
        round = isRound;
        this.cornerRadius = cornerRadius;
        viewUrls.put(imageView, url);

        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            // A hit is squared to size; when rounded, it is drawn by a StreamDrawable with inset 0
            // and the given corner radius.
            if (isRound) {
                imageView.setImageDrawable(new StreamDrawable(resizeBitmapImage(bitmap, size), cornerRadius, 0));
            } else {
                imageView.setImageBitmap(resizeBitmapImage(bitmap, size));
            }
        } else {
            // A miss submits a BitmapLoadTask.
            queueBitmapLoad(url, imageView);
            imageView.setImageDrawable(loadingDrawable);
        }
    }

    /**
     * 스레드 풀에서 처리
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     */
    private void queueBitmapLoad(String url, ImageView imageView) {
        // Each queue method wraps the URL and view in a new CgImageTask and differs from the
        // others only in the runnable it submits.
        CgImageTask task = new CgImageTask(this, url, imageView);
        executor.submit(new BitmapLoadTask(this, task));
    }

    /**
     * 스레드 풀에서 처리 - 블러 처리
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     */
    private void queueImageLoad(String url, ImageView imageView) {
        CgImageTask task = new CgImageTask(this, url, imageView);
        executor.submit(new CgBlurLoadRunnable(this, task));
    }

    /**
     * 스레드 풀에서 처리 - 커버이미지 (book cover)
     *
     * @param url       이미지 경로
     * @param imageView 이미지 뷰
     */
    private void queueCoverLoad(String url, ImageView imageView) {
        CgImageTask task = new CgImageTask(this, url, imageView);
        executor.submit(new CgImageLoadRunnable(this, task));
    }

    public void setDefaultImageResId(int defaultImageResId){
        this.defaultImageResId= defaultImageResId;
    }

    public void setErrorImageResId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    /**
     * Static entry point for task classes. It reads only the disk cache or the network and never
     * adds the result to memoryCache.
     */
    public static Bitmap loadBitmap(CgImageLoader imageManager, String url) {
        return imageManager.downloadBitmap(url);
    }

    private Bitmap downloadBitmap(String url) {
        // The cache file is named from the URL, so an earlier download is found here.
        // decodeSampledBitmap returns null when the file is absent or cannot be decoded, which
        // sends control to the network branch.
        File f = fileCache.getFile(url);
        Bitmap bitmap = decodeSampledBitmap(f);
        if (bitmap != null) {
            CgLog.e(getClass(), "getBitmap not null");
        } else {
            try {
                CgLog.e(getClass(), "getBitmap " + url);

                URL u = new URL(url);
                // BufferedHttpEntity reads the whole response body into memory first, so the
                // request can be aborted before the buffered stream is copied.
                HttpGet httpRequest = new HttpGet(u.toString());
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpRequest);
                HttpEntity entity = response.getEntity();
                BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
                InputStream inputStream = bufHttpEntity.getContent();
                httpRequest.abort();

                // The body is written to the cache file and then decoded from that file at full
                // size, unlike a cache hit, which is subsampled.
                OutputStream os = new FileOutputStream(f);
                CgUtility.copyStream(new SkipFullyInputStream(inputStream), os);
                os.close();
                bitmap = BitmapFactory.decodeFile(f.getPath());
            } catch (Throwable ex) {
                ex.printStackTrace();
                if (ex instanceof OutOfMemoryError) {
                    memoryCache.clear();
                }
                return null;
            }
        }

        return bitmap;
    }

    public static Bitmap loadCoverBitmap(CgImageLoader imageManager, String url, int marginTop) {
        return imageManager.downloadCoverBitmap(url, marginTop);
    }

    /**
     * Follows the same cache-first flow as downloadBitmap. On a miss it fetches with
     * HttpURLConnection, crops a band starting at marginTop, and saves the band as PNG, so the
     * next call finds the cropped version on disk.
     */
    private Bitmap downloadCoverBitmap(String url, int marginTop) {
        File f = fileCache.getFile(url);

        Bitmap bitmap = decodeSampledBitmap(f);
        if (bitmap != null) {
            CgLog.e(getClass(), "getCoverBitmap not null");
        } else {
            try {
                CgLog.e(getClass(), "getCoverBitmap " + url);

                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                // 30-second limits on connecting and reading; redirects are followed.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                InputStream is = conn.getInputStream();

                Bitmap orginalBitmap = BitmapFactory.decodeStream(is);

                // The band is at most 266 px tall; a shorter image uses its full height. For
                // example, a 400 px image with marginTop 50 keeps rows 50 to 315, while a 200 px
                // image keeps all 200 rows, so marginTop must then be 0. Otherwise createBitmap
                // throws IllegalArgumentException, and the catch below turns that into null.
                int splitHeight = 266;
                if (orginalBitmap.getHeight() <= splitHeight) {
                    splitHeight = orginalBitmap.getHeight();
                }

                Bitmap changeBitmap = Bitmap.createBitmap(orginalBitmap, 0, marginTop, orginalBitmap.getWidth(), splitHeight);
                OutputStream os = new FileOutputStream(f);
                // PNG is lossless and ignores the quality value 90.
                changeBitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
                // Both bitmaps can be recycled because the returned bitmap is decoded fresh from
                // the saved file.
                orginalBitmap.recycle();
                changeBitmap.recycle();

                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }

                // Read back through decodeSampledBitmap, so the result is subsampled the same way
                // a later cache hit would be.
                bitmap = decodeSampledBitmap(f);
            } catch (Throwable ex) {
                ex.printStackTrace();
                if (ex instanceof OutOfMemoryError) {
                    memoryCache.clear();
                }
                return null;
            }
        }

        return bitmap;
    }

    /**
     * Makes two passes over the file: the first reads only the dimensions, and the second decodes
     * with a power-of-two inSampleSize.
     */
    private Bitmap decodeSampledBitmap(File f) {
        FileInputStream fis;

        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            // Doubles the scale while both halved sides stay at least 200 px, then backs off one
            // step. For 1000x800: 500x400 gives scale 2, 250x200 gives scale 4, and 125x100 stops
            // the loop; scale drops to 2, so the decode is about 500x400. Any image with a side
            // under 800 px keeps scale 1.
            int scale = 1;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            while (true) {
                if (width_tmp / 2 < 200 || height_tmp / 2 < 200) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            if (scale >= 2) {
                scale /= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            memoryCache.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * True when the view is no longer recorded or its latest request was for a different URL,
     * meaning the task's result belongs to an older request.
     */
    public boolean isRequestStale(CgImageTask task) {
        String currentTask = viewUrls.get(task.view);
        if (currentTask == null || !currentTask.equals(task.url)) {
            return true;
        }
        return false;
    }

    /**
     * Alias of isRequestStale with the same result.
     */
    public boolean imageViewReused(CgImageTask task) { return isRequestStale(task); }

    /**
     * new Handler() binds to the calling thread's Looper and throws if that thread has none; the
     * posted runnable runs on that thread. With useTransition, the drawable becomes the second
     * layer of a TransitionDrawable above a transparent first layer.
     */
    private void displayDrawable(ImageView view, Drawable drawable) {
        if (useTransition) {
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{new ColorDrawable(android.R.color.transparent), drawable});
            new Handler().post(new CgImageTransitionRunnable(this, view, td));
        } else {
            new Handler().post(new CgImageSetRunnable(this, view, drawable));
        }
    }

    /**
     * Also clears any pause, so threads waiting on the pause lock are woken instead of staying
     * blocked.
     */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    /**
     * Setting true only raises the flag; setting false also calls notifyAll on mPauseWorkLock,
     * waking every thread waiting on it.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }


    /**
     * Empties only the memory cache; files on disk stay.
     */
    public void clearCache() {
        memoryCache.clear();
    }

    public static void displayDrawable(CgImageLoader imageManager, ImageView view, Drawable drawable) {
        imageManager.displayDrawable(view, drawable);
    }


    /**
     * 0 returns the same bitmap. Any other value scales to a square without keeping the aspect
     * ratio; for example, 300x200 with 100 becomes 100x100.
     */
    public static Bitmap resizeBitmapImage(Bitmap bitmap, int imageSize) {
        if (imageSize != 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, true);
        }

        return bitmap;
    }

    /**
     * Renders the view's current drawable at its intrinsic size into a new ARGB_8888 bitmap,
     * rotates it by rotate degrees, optionally squares it, and writes it as JPEG at quality 99
     * under a fixed name in the app's external temp folder. Any earlier file with that name is
     * deleted first. Returns the path, or null on any exception or OutOfMemoryError, for example
     * when there is no drawable or its intrinsic size is -1.
     */
    public static String makeTempFile(Context context, ImageView view, int rotate, int imageSize) {
        File saveFolder = context.getExternalFilesDir("temp");
        File saveFile = new File(saveFolder, context.getString(R.string.photo_save_name));

        if (saveFile.exists())
            saveFile.delete();

        Bitmap bitmap = null;
        try {
            Drawable drawable = view.getDrawable();
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Bounds are saved and restored, so drawing at intrinsic size leaves the view's own
            // rendering of the same drawable unchanged.
            Rect oldBounds = drawable.copyBounds();
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(source));
            drawable.setBounds(oldBounds);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = resizeBitmapImage(Bitmap.createBitmap(source, 0, 0, width, height, matrix, true), imageSize);

            FileOutputStream fOut = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, fOut);
            fOut.close();

            bitmap.recycle();

        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e) {
            return null;
        }

        return saveFile.getAbsolutePath();
    }

    /**
     * Returns false both when the path does not exist and when deletion fails.
     */
    public static boolean removeFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Draws a bitmap as a rounded rectangle through a clamped BitmapShader. The shader is not
     * scaled to the bounds, so the bitmap appears at its own pixel size from the top-left and its
     * edge pixels extend past it; DisplayImage resizes the bitmap before wrapping it.
     */
    public static class StreamDrawable extends Drawable {
        private final BitmapShader shader;
        private final Paint paint;
        private final float radius;
        private final RectF bounds = new RectF();
        private final int inset;

        public StreamDrawable(Bitmap bitmap, float cornerRadius, int inset) {
            this.radius = cornerRadius;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            this.inset = inset;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Builds a rect from the bounds' width and height, inset on each side; for example,
            // 100x80 bounds with inset 4 give (4,4)-(96,76).
            this.bounds.set(inset, inset, bounds.width() - inset, bounds.height() - inset);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
