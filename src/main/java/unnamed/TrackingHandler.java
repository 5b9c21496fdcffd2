package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Receives replies to the tracking request fired by LinkClickTask; it reads the message code and
 * does nothing more.
 */
final class TrackingHandler extends Handler {
    final LinkClickTask task;

    TrackingHandler(LinkClickTask linkClickTask) {
        this.task = linkClickTask;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
    }
}
