/*
 * Passes the given version to the listener returned by AdlibManager.l, and only then sets
 * manager.p. If the callback throws, p stays unset.
 */
package unnamed;

import com.rentanix.adlib.AdlibManager;

public final class VersionCheckRunnable implements Runnable {
    private final String version;

    public VersionCheckRunnable(AdlibManager manager, String version) {
    	this.manager = manager;
    	this.version = version;
    }

    @Override
    public void run() {
        AdlibManager.l(manager).gotCurrentVersion(version);
        manager.p = true;
    }
    
    final AdlibManager manager;
}
