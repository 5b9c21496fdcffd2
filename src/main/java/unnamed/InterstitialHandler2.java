/*
 * Launches an interstitial in AdlibDialogActivity from a server config. Message 10 carries JSON
 * with banner, width, height and sec, which are copied into extras together with the full-screen
 * flag, while message 20 reports failure. Failures reach the callback as what -1 with the string
 * "ADLIBr".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibDialogActivity;

import org.json.JSONObject;

public final class InterstitialHandler2 extends Handler {
   private final boolean allowBackEarly;
   private final Handler callbackHandler;
   private final Context context;
   private final boolean fullScreen;

   public InterstitialHandler2(boolean fullScreen, boolean allowBackEarly, Context context, Handler callbackHandler) {
      super();
      this.fullScreen = fullScreen;
      this.allowBackEarly = allowBackEarly;
      this.context = context;
      this.callbackHandler = callbackHandler;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 10:
         JSONObject jObj = (JSONObject) msg.obj;

         try {
            String bannerUrl = jObj.getString("banner");
            int w = jObj.getInt("width");
            int h = jObj.getInt("height");
            int secs = jObj.getInt("sec");
            Bundle b = new Bundle();
            b.putString("type", "interstitial");
            b.putString("url", bannerUrl);
            b.putInt("width", w);
            b.putInt("height", h);
            b.putInt("sec", secs);
            b.putBoolean("isFull", this.fullScreen);
            // backSec 2500 is added only when early back is not allowed; otherwise the extra is
            // absent.
            if(!this.allowBackEarly) {
               b.putInt("backSec", 2500);
            }

            Intent intent = new Intent(this.context, AdlibDialogActivity.class);
            intent.putExtras(b);
            this.context.startActivity(intent);
         } catch (Exception e) {
            // A missing key or a failed activity start ends here.
            this.callbackHandler.sendMessage(Message.obtain(this.callbackHandler, -1, "ADLIBr"));
         }
         break;
      case 20:
         // Message 20 checks for a missing callback before reporting.
         if(this.callbackHandler != null) {
            this.callbackHandler.sendMessage(Message.obtain(this.callbackHandler, -1, "ADLIBr"));
         }
      }

   }
}
