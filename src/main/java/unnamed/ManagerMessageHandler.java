/*
 * Forwards each message code to AdlibManager.a as a decimal string, so what 8527 becomes "8527";
 * obj and arguments are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;

public final class ManagerMessageHandler extends Handler {
    final AdlibManager manager;

    public ManagerMessageHandler(AdlibManager adlibManager) {
        this.manager = adlibManager;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        AdlibManager.a(this.manager, Integer.toString(message.what));
    }
}
