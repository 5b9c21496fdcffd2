/*
 * Posts message code 40, with the URL as its obj, to the Handler that AdlibDialogView.c returns
 * for the bridge's a value. The URL is then handled on that Handler's thread, not on the thread
 * that runs this task.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

public final class ExternalIntentTask implements Runnable {
    final AdlibDialogView$AndroidBridge bridge;
    private final String url;

    public ExternalIntentTask(AdlibDialogView$AndroidBridge androidBridge, String url) {
        this.bridge = androidBridge;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Handler handler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
        // obtain already sets that Handler as the target, and the send below looks up the same
        // Handler again.
        Message message = Message.obtain(handler, 40, this.url);
        Handler sendingHandler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
        sendingHandler.sendMessage(message);
    }
}
