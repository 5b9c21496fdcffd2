/*
 * Runnable that sends the script text given to the constructor as obj of a what 40 message to the
 * handler f returns for the bridge's view; the task itself neither runs nor inspects the text.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialScriptTask implements Runnable {
   final AndroidBridge bridge;
   private final String text;
   public PreInterstitialScriptTask(AndroidBridge bridge, String script) {
      this.bridge = bridge;
      this.text = script;
   }
   @Override public final void run() {
            Message msg=Message.obtain(AdlibPreInterstitialView.f(AndroidBridge.a(bridge)),
         40,text);
            AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendMessage(msg);
   }
}
