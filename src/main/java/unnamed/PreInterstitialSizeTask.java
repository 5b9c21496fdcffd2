/*
 * Runnable that calls the page's setWidthAndHeight script function with b and c of the bridge's
 * view, by loading a javascript: url into what get returns from a; any exception is dropped.
 */
package unnamed;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialSizeTask implements Runnable {
   final AndroidBridge bridge;
   public PreInterstitialSizeTask(AndroidBridge bridge) {
      this.bridge = bridge;
   }
   @Override public final void run() {
      try{
         // A null get result skips the call; for example b 320 and c 480 load
         // javascript:setWidthAndHeight(320,480).
         if(AdlibPreInterstitialView.a(AndroidBridge.a(bridge)).get() != null) {
            AdlibPreInterstitialView.a(AndroidBridge.a(bridge)).get().loadUrl(
               "javascript:setWidthAndHeight("+AdlibPreInterstitialView.b(AndroidBridge.a(bridge))+
               ","+AdlibPreInterstitialView.c(AndroidBridge.a(bridge))+")");
         }
      }catch(Exception ex){}
   }
}
