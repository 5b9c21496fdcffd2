/*
 * Detaches the view returned by AdlibManager.o from its parent ViewGroup. A null view, a missing
 * parent, or a parent that is not a ViewGroup throws, and the exception is swallowed.
 */
package unnamed;

import android.view.ViewGroup;

import com.rentanix.adlib.AdlibManager;

public final class ViewRemovalTask implements Runnable {
    final AdlibManager manager;

    public ViewRemovalTask(AdlibManager adlibManager) {
        this.manager = adlibManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ((ViewGroup) AdlibManager.o(this.manager).getParent()).removeView(AdlibManager.o(this.manager));
        } catch (Exception e) {
        }
    }
}
