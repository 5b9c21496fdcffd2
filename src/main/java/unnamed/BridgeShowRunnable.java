/*
 * Sends empty message 10 to the handler returned by AdlibDialogView.c for the bridge's view. The
 * bridge URL runnables send their what 20 messages to the same handler.
 */
package unnamed;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class BridgeShowRunnable implements Runnable {
    final AdlibDialogView$AndroidBridge bridge;

    public BridgeShowRunnable(AdlibDialogView$AndroidBridge bridge) {
        super();
        this.bridge = bridge;
    }


    public final void run() {
        AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(bridge)).sendEmptyMessage(10);
    }
}
