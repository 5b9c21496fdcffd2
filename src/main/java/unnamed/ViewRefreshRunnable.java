/*
 * UI-thread step of ActivityCheckTimerTask that calls hideWithAnimation on whatever AdlibManager.o
 * returns, and does nothing when that is null.
 */
package unnamed;

import com.rentanix.adlib.AdlibManager;

final class ViewRefreshRunnable implements Runnable {
    final ActivityCheckTimerTask task;

    ViewRefreshRunnable(ActivityCheckTimerTask activityCheckTimerTask) {
        this.task = activityCheckTimerTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (AdlibManager.o(this.task.manager) != null) {
            AdlibManager.o(this.task.manager).hideWithAnimation();
        }
    }
}
