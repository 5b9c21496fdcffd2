/*
 * Finishes the activity reached through the browser bridge; as a Runnable, the close can be posted
 * to a handler.
 */
package unnamed;

import com.rentanix.adlib.AdlibWebBrowserActivity;
import com.rentanix.adlib.AdlibWebBrowserActivity.AndroidBridge;

public final class FinishBridgeRunnable implements Runnable {
   final AdlibWebBrowserActivity.AndroidBridge bridge;

   public FinishBridgeRunnable(AdlibWebBrowserActivity.AndroidBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public void run() {
      AndroidBridge.a(this.bridge).finish();
   }
}
