/*
 * Runnable that sends an empty message with what 10 to the handler f returns for the view behind
 * the bridge, carrying no data.
 */
package unnamed;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialMessageTask implements Runnable {
   final AndroidBridge bridge;
   public PreInterstitialMessageTask(AndroidBridge bridge) {
      this.bridge = bridge;
   }
   @Override public final void run() {
      AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendEmptyMessage(10);
   }
}
