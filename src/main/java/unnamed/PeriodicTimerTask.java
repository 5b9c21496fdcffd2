/*
 * On each timer tick, posts message 0 with Integer 0 as its object to the stored handler, so the
 * work the timer triggers runs on that handler's looper instead of the Timer thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import java.util.TimerTask;

public final class PeriodicTimerTask extends TimerTask {
    protected Handler handler = null;
    final AdlibConfig config;

    public PeriodicTimerTask(AdlibConfig config, Handler handler) {
        super();
        this.config = config;
        this.handler = handler;
    }

    public final void run() {
        Message m = Message.obtain(this.handler, 0, 0);
        this.handler.sendMessage(m);
    }
}
