/*
 * Runnable that hides the bridge's pop view with its animation, without checking the active flag,
 * and drops any exception thrown on the way.
 */
package unnamed;

import com.rentanix.adlib.AdlibPopView;

public final class PopViewCallTask implements Runnable {
   final AdlibPopView.AndroidBridge bridge;
   public PopViewCallTask(AdlibPopView.AndroidBridge bridge) {
      this.bridge = bridge;
   }
   @Override
   public final void run() {
      try {
         AdlibPopView.AndroidBridge.getPopView(bridge).hideWithAnimation();
      } catch(Exception e) {}
   }
}
