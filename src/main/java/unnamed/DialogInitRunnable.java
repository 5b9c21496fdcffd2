/*
 * Calls the activity's a() when run and swallows any exception it throws, so a failure there
 * cannot propagate to the thread or looper that runs the task.
 */
package unnamed;

import com.rentanix.adlib.AdlibDialogActivity;

public final class DialogInitRunnable implements Runnable {
    final AdlibDialogActivity activity;


    public DialogInitRunnable(AdlibDialogActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        try {
            this.activity.a();
        }
        catch(Exception e) {
        }
    }
}
