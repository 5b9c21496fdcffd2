/*
 * Timer task that moves each tick onto the UI thread by posting an IntervalRunnable through the
 * Activity that AdlibManager.h returns.
 */
package unnamed;

import android.app.Activity;

import com.rentanix.adlib.AdlibManager;

import java.util.TimerTask;

final class IntervalTimerTask extends TimerTask {
    IntervalTimerTask(PreInterstitialHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {

        // Ticks are dropped while that value is null.
        if(AdlibManager.h(handler.manager)!=null) {
        	((Activity)AdlibManager.h(handler.manager)).runOnUiThread(
                new IntervalRunnable(this)
            );
        }
    }
    
    final PreInterstitialHandler handler;
}
