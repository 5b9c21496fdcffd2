/*
 * Runnable that calls the manager's b and then its a, each with the stored context and the
 * manager's n field as read at run time.
 */
package unnamed;

import android.content.Context;

import com.rentanix.adlib.AdlibManager;

public final class ManagerLoadRunnable implements Runnable {
    final AdlibManager manager;
    private final Context object;

    public ManagerLoadRunnable(AdlibManager adlibManager, Context context) {
        this.manager = adlibManager;
        this.object = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.b(this.object, this.manager.n);
        this.manager.a(this.object, this.manager.n);
    }
}
