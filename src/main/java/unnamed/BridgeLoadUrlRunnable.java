/*
 * Forwards a URL from the bridge to one of its dialog view's handlers: run obtains message 20
 * carrying the url from the handler returned by AdlibDialogView.c and sends it to that same
 * handler, so the URL is processed on that handler's looper rather than the caller's thread.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class BridgeLoadUrlRunnable implements Runnable {
    private final String url;
    final AdlibDialogView$AndroidBridge bridge;

    public BridgeLoadUrlRunnable(AdlibDialogView$AndroidBridge bridge, String aUrl) {
        super();
        this.bridge = bridge;
        this.url = aUrl;
    }

    public final void run() {
        Message m = Message.obtain(AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(bridge)),20,url);
        AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(bridge)).sendMessage(m);
    }
}
