/*
 * Relays the interstitial closed and showed broadcasts to the manager's Handlers q and r, as
 * message code 8527 for close and 8528 for show. q gets a message whose obj is a fixed string, and
 * r gets an empty message. After a close, both fields are cleared once used, so each Handler set
 * on the manager hears at most one close. Show keeps them set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;

public final class InterstitialStateReceiver extends BroadcastReceiver {
    final AdlibManager manager;

    public InterstitialStateReceiver(AdlibManager adlibManager) {
        this.manager = adlibManager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.rentanix.adlib.interstitial_closed")) {
            try {
                if (this.manager.q != null) {
                    Message message = Message.obtain(this.manager.q, 8527, "ADLIBr");
                    this.manager.q.sendMessage(message);
                    // After this, later close broadcasts reach no q until a new Handler is
                    // assigned.
                    this.manager.q = null;
                }
                if (this.manager.r != null) {
                    this.manager.r.sendEmptyMessage(8527);
                    // AdlibManager.a runs after r has been told of the close and before r is
                    // cleared.
                    AdlibManager.a(this.manager);
                    this.manager.r = null;
                }
            } catch (Exception e) {
            }
        } else if (action.equals("com.rentanix.adlib.interstitial_showed")) {
            try {
                if (this.manager.q != null) {
                    Message message = Message.obtain(this.manager.q, 8528, "ADLIBr");
                    this.manager.q.sendMessage(message);
                }
                if (this.manager.r != null) {
                    this.manager.r.sendEmptyMessage(8528);
                }
            } catch (Exception e) {
            }
        }
    }
}
