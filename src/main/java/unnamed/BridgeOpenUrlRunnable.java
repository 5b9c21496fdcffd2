/*
 * Does the same as the load-URL runnable: it sends message 20 with the url to the handler returned
 * by AdlibDialogView.c for the bridge's view, so the work runs on that handler's looper.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class BridgeOpenUrlRunnable implements Runnable {
    private final String url;
    final AdlibDialogView$AndroidBridge bridge;

    public BridgeOpenUrlRunnable(AdlibDialogView$AndroidBridge bridge, String aUrl) {
        super();
        this.bridge = bridge;
        this.url = aUrl;
    }

    public final void run() {
        Message m = Message.obtain(AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(bridge)),20,url);
        AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(bridge)).sendMessage(m);
    }
}
