/*
 * Holds decoded bitmaps by string id in a synchronized, access-ordered LinkedHashMap and tracks
 * their total byte size. Once that total passes a limit set to a quarter of the maximum heap, it
 * evicts the least recently used entries.
 */
package com.brivivio.starfont.image;

import android.graphics.Bitmap;

import com.welmerix.sdk.utils.CgLog;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    private Map<String, Bitmap> bitmaps = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));//Last argument true for LRU ordering

    private long currentSize = 0;
    /**
     * Replaced in the constructor by a quarter of Runtime.maxMemory; for example, a 256 MB heap
     * limit gives 64 MB.
     */
    private long maxSize = 1000 * 10;

    /**
     * 생성자
     */
    public MemoryCache() {
        //use 25% of available heap size
        setLimit(Runtime.getRuntime().maxMemory() / 4);
        clear();
    }

    /**
     * 최대 캐시 사용량 설정
     *
     * @param new_limit
     */
    public void setLimit(long new_limit) {
        maxSize = new_limit;
        CgLog.e("MemoryCache", "MemoryCache will use up to " + maxSize / 1024. / 1024. + "MB");
    }

    /**
     * 비트맵 가져오기
     *
     * @param id
     * @return
     */
    public Bitmap get(String id) {
        // containsKey does not change the access order, but get does, so each hit counts as a use
        // for eviction.
        try {
            if (!bitmaps.containsKey(id))
                return null;

            Bitmap bitmap = bitmaps.get(id);
            return bitmap;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 비트맵 넣기
     *
     * @param id
     * @param bitmap
     */
    public void put(String id, Bitmap bitmap) {

        try {
            // When an id is replaced, the old bitmap's size is subtracted first so it is not
            // counted twice.
            if (bitmaps.containsKey(id))
                currentSize -= sizeOf(bitmaps.get(id));

            bitmaps.put(id, bitmap);
            currentSize += sizeOf(bitmap);
            trimToLimit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes entries from the least recently used end until the total is back within maxSize. For
     * example, with maxSize 100 MB and a total of 98 MB, adding 4 MB gives 102 MB, so the eldest
     * entries go until the sum is at most 100 MB. A single bitmap larger than maxSize is evicted
     * too, last.
     */
    private void trimToLimit() {
        CgLog.i("MemoryCache", "cache size=" + currentSize + " length=" + bitmaps.size());

        if (currentSize > maxSize) {
            Iterator<Map.Entry<String, Bitmap>> iter = bitmaps.entrySet().iterator();//least recently accessed item will be the first one iterated

            while (iter.hasNext()) {
                Map.Entry<String, Bitmap> entry = iter.next();
                currentSize -= sizeOf(entry.getValue());
                iter.remove();
                if (currentSize <= maxSize)
                    break;
            }

            CgLog.i("MemoryCache", "Clean cache. New size " + bitmaps.size());
        }
    }

    /**
     * 캐시 비우기
     */
    public void clear() {

        try {
            bitmaps.clear();
            currentSize = 0;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Bytes per row times rows; for example, 100x100 ARGB_8888 is 400 x 100 = 40000. A null bitmap
     * counts as 0.
     */
    long sizeOf(Bitmap bitmap) {
        if (bitmap == null)
            return 0;

        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
