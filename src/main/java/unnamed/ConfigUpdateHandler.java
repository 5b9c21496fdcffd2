/*
 * Forwards a config reply to AdlibConfig: message 10 carries the JSON text, which goes with the
 * context, slot id and callback handler to the config singleton's a method, and other message
 * codes are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;
import com.rentanix.adlib.AdlibRewardLink;

public final class ConfigUpdateHandler extends Handler {
   final AdlibRewardLink rewardLink;
   private final Context context;
   private final Handler callbackHandler;
   private final String slotId;

   public ConfigUpdateHandler(AdlibRewardLink rewardLink, Context context, String slotId, Handler callbackHandler) {
      super();
      this.rewardLink = rewardLink;
      this.context = context;
      this.slotId = slotId;
      this.callbackHandler = callbackHandler;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 10:
         String jsonStr = "";

         try {
            // A null obj passes null on, while an obj that is not a String fails the cast and
            // leaves the empty string.
            jsonStr = (String)msg.obj;
         } catch (Exception e) {
            ;
         }

         AdlibConfig.getInstance().a(this.context, this.slotId, jsonStr, this.callbackHandler);
      }
   }
}
