package unnamed;

import com.rentanix.adlib.AdlibPopView.AndroidBridge;

public final class PopViewCallTask implements Runnable {
   final AndroidBridge bridge;
   public PopViewCallTask(AndroidBridge bridge) {
      this.bridge = bridge;
   }
   @Override
   public final void run() {
      // Any exception from the call is swallowed, so this task never throws.
      try {
         AndroidBridge.a(bridge).b();
      } catch(Exception e) {}
   }
}
