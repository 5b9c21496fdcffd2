/*
 * Runnable that lets the downloader schedule its own cache wipe; each run calls clearCache on the
 * downloader it was built with.
 */
package unnamed;

import com.welmerix.sdk.utils.CgImageDownloader;

/**
 * Empties the downloader's caches once no download has been asked for during the cleanup delay.
 */
public class CacheCleanupTask implements Runnable {
    final CgImageDownloader downloader;

    public CacheCleanupTask(CgImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.clearCache();
    }
}
