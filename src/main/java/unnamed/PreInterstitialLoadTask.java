/*
 * Runnable that sends text as obj of a what 20 message to the handler f returns for the bridge's
 * view; PreInterstitialReloadTask and PreInterstitialUrlTask send the same message.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialLoadTask implements Runnable {
   final AndroidBridge bridge;
   private final String text;
   public PreInterstitialLoadTask(AndroidBridge bridge, String url) {
      this.bridge = bridge;
      this.text = url;
   }
   @Override public final void run() {
      Message msg=Message.obtain(AdlibPreInterstitialView.f(AndroidBridge.a(bridge)),
         20,text);
      AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendMessage(msg);
   }
}
