package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Receives replies to the tracking request fired by InterstitialClickTask; it reads the message
 * code and takes no further action.
 */
final class InterstitialTrackingHandler extends Handler {
    final InterstitialClickTask task;

    InterstitialTrackingHandler(InterstitialClickTask interstitialClickTask) {
        this.task = interstitialClickTask;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
    }
}
