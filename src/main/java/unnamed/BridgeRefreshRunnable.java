/*
 * Posts empty message 0 to the handler that AdlibDialogView.a returns for the bridge's view, so
 * the work runs on that handler's looper and not on the caller's thread.
 */
package unnamed;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class BridgeRefreshRunnable implements Runnable {
    final AdlibDialogView$AndroidBridge bridge;

    public BridgeRefreshRunnable(AdlibDialogView$AndroidBridge bridge) {
        super();
        this.bridge = bridge;
    }

    public final void run() {
        AdlibDialogView.a(AdlibDialogView$AndroidBridge.a(bridge)).sendEmptyMessage(0);
    }
}
