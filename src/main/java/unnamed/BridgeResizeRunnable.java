/*
 * Stores a size requested through the bridge into the dialog view, clamped so it never exceeds the
 * value AdlibDialogView.b reports, then sends empty message 1 to the handler from
 * AdlibDialogView.a.
 */
package unnamed;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class BridgeResizeRunnable implements Runnable {
    private final int value;
    final AdlibDialogView$AndroidBridge bridge;

    public BridgeResizeRunnable(AdlibDialogView$AndroidBridge bridge, int value) {
        super();
        this.bridge = bridge;
        this.value = value;
    }

    public final void run() {
        // With a limit of 400, a request of 650 stores 400 and a request of 300 stores 300. Values
        // at or below the limit, including negatives, pass through unchanged.
        if(this.value > AdlibDialogView.b(AdlibDialogView$AndroidBridge.a(bridge))) {
            AdlibDialogView.a(AdlibDialogView$AndroidBridge.a(bridge),AdlibDialogView.b(AdlibDialogView$AndroidBridge.a(bridge)));
        } else {
            AdlibDialogView.a(AdlibDialogView$AndroidBridge.a(bridge),this.value);
        }

        AdlibDialogView.a(AdlibDialogView$AndroidBridge.a(bridge)).sendEmptyMessage(1);
    }
}
