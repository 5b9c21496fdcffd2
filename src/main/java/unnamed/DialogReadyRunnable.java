/*
 * Sets the activity's k flag to true when run. It only writes that flag.
 */
package unnamed;

import com.rentanix.adlib.AdlibDialogActivity;

public final class DialogReadyRunnable implements Runnable {
    final AdlibDialogActivity activity;


    public DialogReadyRunnable(AdlibDialogActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        this.activity.k = true;
    }
}
