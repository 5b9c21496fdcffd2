/*
 * Timer job that, while the manager's y field is set and its z flag is false, casts y to an
 * Activity and posts a ViewRefreshRunnable to that Activity's UI thread.
 */
package unnamed;

import android.app.Activity;

import com.rentanix.adlib.AdlibManager;

import java.util.TimerTask;

public final class ActivityCheckTimerTask extends TimerTask {
    final AdlibManager manager;

    public ActivityCheckTimerTask(AdlibManager adlibManager) {
        this.manager = adlibManager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (this.manager.y != null && !this.manager.z) {
            ((Activity) this.manager.y).runOnUiThread(new ViewRefreshRunnable(this));
        }
    }
}
