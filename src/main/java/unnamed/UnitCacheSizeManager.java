/*
 * A size manager that counts every key-value pair as one, whatever the objects are, so a cache's
 * measured size equals its number of entries.
 */
package unnamed;

import com.google.tagmanager.CacheFactory;
import com.google.tagmanager.CacheFactory$CacheSizeManager;

public class UnitCacheSizeManager implements CacheFactory$CacheSizeManager {
    final CacheFactory cacheFactory;
    
    public UnitCacheSizeManager(final CacheFactory cacheFactory) {
        this.cacheFactory = cacheFactory;
    }
    
    @Override
    public int sizeOf(final Object o, final Object o2) {
        return 1;
    }
}
