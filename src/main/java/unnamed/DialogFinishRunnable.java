/*
 * Calls finish on the dialog activity when run, so whoever posts this task decides when the
 * activity closes.
 */
package unnamed;

import com.rentanix.adlib.AdlibDialogActivity;

public final class DialogFinishRunnable implements Runnable {
    final AdlibDialogActivity activity;


    public DialogFinishRunnable(AdlibDialogActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        this.activity.finish();
    }
}
