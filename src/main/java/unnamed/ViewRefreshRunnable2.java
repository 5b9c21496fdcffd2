/*
 * Starts the animated hide of AdlibManager.o(manager), the view PopViewHandler adds to the window,
 * when that view exists.
 */
package unnamed;

import com.rentanix.adlib.AdlibManager;

public final class ViewRefreshRunnable2 implements Runnable {
    public ViewRefreshRunnable2(AdlibManager manager) {
    	this.manager = manager;
    }

    @Override
    public void run() {
        if(AdlibManager.o(manager) != null) AdlibManager.o(manager).hideWithAnimation();
    }
    
    final AdlibManager manager;
}
