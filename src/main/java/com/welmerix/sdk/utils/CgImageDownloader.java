package com.welmerix.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DownloaderTask;
import unnamed.DownloaderLruCache;
import unnamed.CacheCleanupTask;
import unnamed.DownloaderDrawable;

/**
 * 이미지 다운로더 유틸리티. Url로 웹 서버의 이미지를 받아서 지정한 이미지뷰에 보여준다.<br /> 
 * 이미지를 다듬는 작업 등을 적용하여 해당 이미지를 보여줄 수 있다. 
 */
public class CgImageDownloader {
	private static final String logTag = CgImageDownloader.class.getName(); 
	/**
	 * 이미지 다운로드 리스너, DownTask 가 시작되기 전, 끝난 직후에 콜백한다.<br/>
	 */
    public interface ImageDownloadListener {
    	/**
		 * 이미지 다운로드 시작.
		 */
		void onDownLoadStart();
        /**
		 * 이미지 다운로드 완료.
		 */
		void onDownLoadDone(ImageView v);
    }
    
    private ImageDownloadListener downloadListener;
    private boolean roundedCorner = false;
    private boolean cacheOnly = false;
    private int imageSize = 0;
    private int displayMode = 0;
    
    /**
     * Static accessors exposing private state; each returns whatever the most recent download call
     * on that instance left in the field.
     */
    public static ImageDownloadListener getDownloadListener(CgImageDownloader downloader) { return downloader.downloadListener; }
    public static boolean isRoundedCorner(CgImageDownloader downloader) { return downloader.roundedCorner; }
    public static boolean isCacheOnly(CgImageDownloader downloader) { return downloader.cacheOnly; }
    public static int getImageSize(CgImageDownloader downloader) { return downloader.imageSize; }
    public static int getDisplayMode(CgImageDownloader downloader) { return downloader.displayMode; }
    public static HashMap<String, Bitmap> getLruCache(CgImageDownloader downloader) { return downloader.lruCache; }
    /**
     * The soft cache is static and shared by every downloader instance.
     */
    public static ConcurrentHashMap<String, SoftReference<Bitmap>> getSoftCache() { return softCache; }
    
    
    /**
     *  인터넷에서 받아서 표시된 비트맵은 이 Static 캐시에 넣어놓고 비트맵이 GC 될지라도 이미지를 다시 받지 않고 다시 생성해서 재사용할 수 있도록 한다.
     */
    private static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(5);
    
    /**
     * Cache 를 운영할 최대 개수.
     */
    private static final int CACHE_SIZE = 5;
    
    /**
     * 이미지 캐시 정리 주기.
     */
    private static final int CACHE_CLEANUP_DELAY = 60 * 1000;
    
    /**
     * 접근 순서로 관리되는 LRU(Least Recently Used) 비트맵 캐시.
     */
    @SuppressWarnings("serial")
	private final HashMap<String, Bitmap> lruCache =
            new DownloaderLruCache(this,CACHE_SIZE, 0.75f, true);
    
    private final Handler handler = new Handler();
    
    private final Runnable cleanupTask = new CacheCleanupTask(this);

    /**
     * 썸네일 이미지를 지정한 URL로 받아서 {@link ImageView}에 넣어준다.<br />
     * {@link ImageDownloadListener}가 필요하면 
     * {@link CgImageDownloader#setDownloadListener(ImageDownloadListener)} 메소드로 지정해주어야 한다.
     * @param	url				다운로드할 이미지의 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     */
    public void download(String url, ImageView imageView) {
        download(url, imageView, false);
    }
    
    /**
     * 썸네일 이미지를 지정한 URL로 받아서 imageView 에 넣어준다.
     * @param	url				다운로드할 이미지의 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     * @param	isCacheOnly		캐시에만 적게 할 것인지 여부 
     */
    public void download(String url, ImageView imageView, boolean isCacheOnly) {
    	download(url, imageView, isCacheOnly, false);
	}
    
    /**
     * 썸네일 이미지를 지정한 URL로 받아서 imageView 에 넣어준다.
     * @param	url				다운로드할 이미지의 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     * @param	isCacheOnly		캐시에만 적게 할 것인지 여부 
     * @param	isRoundedCorner	true 이면 둥근 모양으로 다듬을 것이다.
     */
    public void download(String url, ImageView imageView, boolean isCacheOnly, boolean isRoundedCorner) {
    	download(url, imageView, isCacheOnly, isRoundedCorner, 0);
	}
    
    /**
     * 썸네일 이미지를 지정한 URL로 받아서 imageView 에 넣어준다.
     * @param	url				다운로드할 이미지의 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     * @param	isCacheOnly		캐시에만 적게 할 것인지 여부 
     * @param	isRoundedCorner	true 이면 둥근 모양으로 다듬을 것이다.
     * @param	imageSize		이미지 사이즈 지정, 0이면 기본값
     */
    public void download(String url, ImageView imageView, boolean isCacheOnly, boolean isRoundedCorner, int imageSize) {
    	download(url, imageView, isCacheOnly, isRoundedCorner, imageSize, 0);
	}
    
    /**
     * 썸네일 이미지를 지정한 URL로 받아서 imageView 에 넣어준다.
     * @param	url				다운로드할 이미지의 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     * @param	isCacheOnly		캐시에만 적게 할 것인지 여부 
     * @param	isRoundedCorner	true 이면 둥근 모양으로 다듬을 것이다.
     * @param	imageSize		이미지 사이즈 지정, 0이면 기본값
     * @param	displayMode		이미지에 적용할 모드 지정, 0이면 기본값(원본)
     */
    public void download(String url, ImageView imageView, boolean isCacheOnly, boolean isRoundedCorner, int imageSize, int displayMode) {
    	// These options live on the instance rather than per call, so each call replaces the
    	// values left by the previous one.
    	this.cacheOnly = isCacheOnly;
    	roundedCorner = isRoundedCorner;
    	this.imageSize = imageSize;
    	this.displayMode = displayMode;
    	// Passes a null type, so no fallback image kind is requested on this path.
    	download(url, imageView, null, imageSize);
    }
    
    /**
     * 썸네일 이미지를 지정한 URL로 받아서 imageView 에 넣어준다.<br />
     * 둥근 모양으로 만들고 싶으면 roundedCorner 를 true 로 해주면 된다.
     * @param	url				다운로드할 이미지의 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     * @param	type			다운로드 실패시 디폴트로 보여줄 이미지 종류 
     * @param	imageSize		이미지 사이즈 지정, 0이면 기본값
     */
    public void download(String url, ImageView imageView, String type, int imageSize) {
        // Each call pushes cleanup back by the full delay, so it runs only after 60 seconds with
        // no download calls.
        scheduleCleanup();
        // The tag records the URL this view most recently asked for.
        imageView.setTag(url);
        Bitmap bitmap = getBitmapFromCache(url);

        if (bitmap == null) {
        	startDownload(url, imageView, type);
        } else {
        	// Called only for its side effect on a cache hit: a pending task for a different URL
        	// on this view is cancelled before the cached bitmap is shown.
        	isDownloadNeeded(url, imageView);
        	// Rounding and resizing make new bitmaps for display; the cached bitmap itself is left
        	// unchanged.
        	if (roundedCorner) {
        		bitmap = getRoundedCornerBitmap(bitmap);
    		}
        	
        	// Runs after rounding, so the 10 px corner radius scales too: a 400 px source shown at
        	// 100 px ends with about a 2.5 px radius.
        	bitmap = resizeBitmapImage(bitmap, imageSize);
        	
            imageView.setImageBitmap(bitmap);
        }
    }

	/**
     * 다운로드 작업을 시작하는 메소드로, 해당 이미지뷰에 같은 URL의 작업이 진행 중이 아닐 때만 시작한다. 
     * @param	url				다운로드할 이미지 URL
     * @param	imageView		이미지를 넣을 이미지뷰
     * @param	type			다운로드 실패시 디폴트로 보여줄 이미지 종류 
     */
    private void startDownload(String url, ImageView imageView, String type) {
        // A null URL clears the view and starts no task.
        if (url == null) {
            imageView.setImageDrawable(null);
            return;
        }

		// False when this view is already loading the same URL, which prevents a duplicate task.
		boolean overwriteTask = isDownloadNeeded( url, imageView );

        if (overwriteTask) {
            DownloaderTask  task = new DownloaderTask(this,imageView);
            // The placeholder drawable holds the task, so findDownloadTask can later reach it
            // through the view.
            DownloaderDrawable downloadedDrawable = new DownloaderDrawable(task, imageView);
            imageView.setImageDrawable(downloadedDrawable);
            task.execute(url, type);
        }
    }
    
    /**
     * 이미지 캐시 전체 삭제.
     */
    public void clearCache() {
        // softCache is static, so clearing it here also empties it for every other instance.
        lruCache.clear();
        softCache.clear();
    }
    
    /**
     * 일정 주기마다 이미지 캐시 삭제 시작.
     */
    private void scheduleCleanup() {
        // Removing first keeps at most one cleanup pending on the handler.
        handler.removeCallbacks(cleanupTask);
        handler.postDelayed(cleanupTask, CACHE_CLEANUP_DELAY);
    }
    
    /**
     * 같은 URL을 받는 작업이 이미 진행 중이면 false, 아니면 기존 작업을 취소하고 true 를 돌려준다.
     */
    private static boolean isDownloadNeeded( String url, ImageView imageView  ) {
    	// With no running task on the view, a download is always needed.
    	boolean isDownloadNeeded = true;
        DownloaderTask task = findDownloadTask(imageView);
        if (task != null) {
	        String bitmapUrl = DownloaderTask.getUrl(task);
	        // A task with a null URL is treated as a different URL and cancelled.
	        if ( bitmapUrl != null && bitmapUrl.equals( url) ) {
	            isDownloadNeeded = false;
	        } else {
	        	// Passing true lets the cancel interrupt the task's worker thread if it is already
	        	// running.
	        	task.cancel(true);
	        }
	    }
        return isDownloadNeeded;
    }
    
    public static DownloaderTask getDownloadTask( ImageView imageView ) {
    	return findDownloadTask( imageView );
    }

    private static DownloaderTask findDownloadTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if ( drawable instanceof DownloaderDrawable) {
                DownloaderDrawable downloadedDrawable = (DownloaderDrawable)drawable;
                return downloadedDrawable.getBitmapDownloaderTask();
            }
        }
        return null;
    }
    
    /**
     * URL로 이미지 캐시 비트맵을 가져온다.
     * @param url	가져올 이미지 URL
     * @return	캐시의 이미지 비트맵
     */
    public Bitmap getBitmapFromCache(String url) {
        // Reads and the re-put happen under the map's lock, so the move to most-recently-used is
        // not seen half done by other threads.
        synchronized (lruCache) {
            final Bitmap bitmap = lruCache.get(url);
            if (bitmap != null) {
                lruCache.remove(url);
                lruCache.put(url, bitmap);
                return bitmap;
            }
        }
        
        // Second-level lookup, done without the lock because the map is a ConcurrentHashMap. A hit
        // here is not promoted back into lruCache.
        SoftReference<Bitmap> bitmapReference = url == null ? null : softCache.get(url);
        if (bitmapReference != null) {
            final Bitmap bitmap = bitmapReference.get();
            if (bitmap != null) {
                return bitmap;
            } else {
                // The bitmap was collected, so the dead reference is dropped.
                softCache.remove(url);
            }
        }

        return null;
    }
    
    /**
	 * 이미지 다운로드 리스너를 지정한다.
	 * @param listener	이미지 다운로더 리스너
	 */
    public void setDownloadListener(ImageDownloadListener listener) {
    	downloadListener = listener;
    }
	
	/**
	 * 사각형 이미지의 가장자리 모서리 부분을 둥그렇게 한다.
	 * @param bitmap	입력 이미지
	 * @return			변환된 이미지
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		// A null input returns null.
		if ( bitmap == null ) return null;
	    // Always ARGB_8888, whatever the source format, so the corners can hold transparency.
	    Bitmap output = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888 );
	    Canvas canvas = new Canvas( output );

	    final int color = 0xff424242;
	    final Paint paint = new Paint();
	    final Rect rect = new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() );
	    final RectF rectF = new RectF( rect );
	    final float roundPx = 10;

	    paint.setAntiAlias( true );
	    // Starts fully transparent; only the rounded shape drawn next will become opaque.
	    canvas.drawARGB( 0, 0, 0, 0 );
	    // Only this color's full alpha matters, because SRC_IN replaces the color with the source
	    // pixels.
	    paint.setColor( color );
	    canvas.drawRoundRect( rectF, roundPx, roundPx, paint );

	    // SRC_IN keeps source pixels only where the rounded rectangle was drawn.
	    paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
	    canvas.drawBitmap( bitmap, rect, rect, paint );

	    return output;
	}
	
	/**
	 * 이미지에 알파값을 적용한다.
	 * @param	bitmap	Alpha 값을 적용할 이미지
	 * @param	alpha	Alpha 값(0~255)
	 * @return	변환된 이미지
	 */
	public static Bitmap getAlphaBitmap(Bitmap bitmap, int alpha) {
		// No null check here; a null bitmap throws. Alpha 0 gives a fully transparent copy and 255
		// an unchanged one.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( output );
		
		final Paint paint = new Paint();
		final Rect rect = new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() );
		
		paint.setAntiAlias( true );
		paint.setAlpha(alpha);
				
		canvas.drawARGB( 0, 0, 0, 0 );
		canvas.drawBitmap( bitmap, rect, rect, paint );
		
		return output;
	}
	
	/**
	 * Size 0 returns the same bitmap. Any other size forces a square, so 200x100 at size 50
	 * becomes 50x50.
	 */
	public static Bitmap resizeBitmapImage(Bitmap bitmap, int p_iImageSize) {
		Bitmap resizeBitmap = bitmap;
		
		if ( p_iImageSize != 0 ) {
			resizeBitmap = Bitmap.createScaledBitmap(bitmap, p_iImageSize, p_iImageSize, true);
		}
		
		return resizeBitmap;
	}
}
