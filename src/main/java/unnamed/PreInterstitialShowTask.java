/*
 * Runnable that calls d on the view behind the bridge and then calls i on what e returns for that
 * view, in that order.
 */
package unnamed;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialShowTask implements Runnable {
   final AndroidBridge bridge;
   public PreInterstitialShowTask(AndroidBridge bridge) {
      this.bridge = bridge;
   }
   @Override public final void run() {
      AdlibPreInterstitialView.d(AndroidBridge.a(bridge));
      AdlibPreInterstitialView.e(AndroidBridge.a(bridge)).i();
   }
}
