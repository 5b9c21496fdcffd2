/*
 * Runnable that wraps url and returnValue in a JSONObject under the keys "url" and "return" and
 * sends it as obj of a what 50 message to the handler f returns for the bridge's view.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreInterstitialResultTask implements Runnable {
   final AndroidBridge bridge;
   private final String url;
   private final String returnValue;
   public PreInterstitialResultTask(AndroidBridge bridge, String url, String returnValue) {
      this.bridge = bridge;
      this.url = url;
      this.returnValue = returnValue;
   }
   @Override
   public final void run() {
      JSONObject jsonobject = new JSONObject();
      try {
         jsonobject.put("url", url);
         // A null returnValue is stored as an empty string, because JSONObject.put with a null
         // value removes the key instead of keeping it.
         if(returnValue == null) {
            jsonobject.put("return","");
         }else{
            jsonobject.put("return",returnValue);
         }
         // When a put throws JSONException, no message is sent.
         Message msg=Message.obtain(AdlibPreInterstitialView.f(AndroidBridge.a(bridge)),
            50,jsonobject);
            AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendMessage(msg);
      } catch(JSONException ex) {}
   }
}
