/*
 * Handles a link click in a dialog. If a tracking URL is present it fires it through d, with
 * replies going to TrackingHandler. It then posts the link URL to the Handler from
 * AdlibDialogView.c, using message code 30 for a "www" link and 20 for any other type.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;
import com.rentanix.adlib.d;

public final class LinkClickTask implements Runnable {
    final AdlibDialogView$AndroidBridge bridge;
    private final String linkType;
    private final String linkUrl;
    private final String trackingUrl;

    public LinkClickTask(AdlibDialogView$AndroidBridge androidBridge, String trackingUrl, String linkType, String linkUrl) {
        this.bridge = androidBridge;
        this.trackingUrl = trackingUrl;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.trackingUrl != null && !this.trackingUrl.equals("")) {
            new d(new TrackingHandler(this)).a(this.trackingUrl, null);
        }
        // linkType must be non-null. For example, "www" posts code 30, while "app" posts code 20.
        if (this.linkType.equals("www")) {
            Handler handler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
            Message message = Message.obtain(handler, 30, this.linkUrl);
            Handler sendingHandler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
            sendingHandler.sendMessage(message);
            // The return keeps the code 20 message below from being sent as well.
            return;
        }
        Handler handler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
        Message message = Message.obtain(handler, 20, this.linkUrl);
        Handler sendingHandler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
        sendingHandler.sendMessage(message);
    }
}
