/*
 * Timer job that, when AdlibManager.h returns a value, casts it to an Activity and posts a
 * RefreshTaskRunnable to its UI thread, since a TimerTask runs on the Timer's own thread.
 */
package unnamed;

import android.app.Activity;

import com.rentanix.adlib.AdlibManager;

import java.util.TimerTask;

public final class ManagerRefreshTimerTask extends TimerTask {
    final AdlibManager manager;

    public ManagerRefreshTimerTask(AdlibManager adlibManager) {
        this.manager = adlibManager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (AdlibManager.h(this.manager) != null) {
            ((Activity) AdlibManager.h(this.manager)).runOnUiThread(new RefreshTaskRunnable(this));
        }
    }
}
