/*
 * Posts message code 20, with the URL as obj, to the Handler that AdlibDialogView.c returns for
 * the bridge's a value. This is the same request LinkClickTask sends for a non-www link, but with
 * no tracking call.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class UrlOpenTask implements Runnable {
    final AdlibDialogView$AndroidBridge bridge;
    private final String url;

    public UrlOpenTask(AdlibDialogView$AndroidBridge androidBridge, String url) {
        this.bridge = androidBridge;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Handler handler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
        Message message = Message.obtain(handler, 20, this.url);
        Handler sendingHandler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
        sendingHandler.sendMessage(message);
    }
}
