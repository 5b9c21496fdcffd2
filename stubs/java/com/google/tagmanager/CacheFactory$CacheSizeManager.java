// Stand-in for Google Tag Manager v3: CacheFactory$CacheSizeManager.
package com.google.tagmanager;

public interface CacheFactory$CacheSizeManager {
    int sizeOf(Object key, Object value);
}
