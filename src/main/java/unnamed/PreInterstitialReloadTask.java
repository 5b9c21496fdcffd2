/*
 * Runnable that posts a what 20 message carrying the url given to the constructor to the handler f
 * returns for the bridge's view, where it queues behind any messages already waiting.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialReloadTask implements Runnable {
   final AndroidBridge bridge;
   private final String text;
   public PreInterstitialReloadTask(AndroidBridge bridge, String url) {
      this.bridge = bridge;
      this.text = url;
   }
   @Override public final void run() {
      Message msg=Message.obtain(AdlibPreInterstitialView.f(AndroidBridge.a(bridge)),
         20,text);
            AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendMessage(msg);
   }
}
