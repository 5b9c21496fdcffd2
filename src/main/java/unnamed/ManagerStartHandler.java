/*
 * Handler that responds only to message code 10, by calling the manager's a with the stored
 * context and the string "@start"; every other code is ignored. It runs on the Looper of the
 * thread that created it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;

public final class ManagerStartHandler extends Handler {
    final AdlibManager manager;
    private final Context object;

    public ManagerStartHandler(AdlibManager adlibManager, Context context) {
        this.manager = adlibManager;
        this.object = context;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 10:
                this.manager.a(this.object, "@start");
                return;
            default:
                return;
        }
    }
}
