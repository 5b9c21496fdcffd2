/*
 * Parses an ad server reply off the main thread and turns it into one message on the callback
 * handler: what -1 for any failure, what 2 with the source for an MRAID ad, or what 1 with a
 * finished click URL. It also writes the reply's rp2 and vs values and the built param string into
 * the banner's fields, so the banner's state has already changed when the handler sees the
 * message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.SubAdlibAdViewRewardBanner;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class AdResponseRunnable implements Runnable {
   final SubAdlibAdViewRewardBanner banner;
   private final Handler callbackHandler;
   private final String responseJson;

   AdResponseRunnable(SubAdlibAdViewRewardBanner banner, String responseJson, Handler callbackHandler) {
      this.banner = banner;
      this.responseJson = responseJson;
      this.callbackHandler = callbackHandler;
   }

   @Override
   public void run() {
      JSONObject rs = new JSONObject();

      try {
         rs = new JSONObject(this.responseJson);
         String res = rs.getString("res");
         int rp2 = rs.getInt("rp2");
         // rp2 is handed to the banner before the res check, so it is applied even when the reply
         // reports no ad.
         this.banner.i.b(rp2);
         if(res.equals("-1")) {
            this.callbackHandler.sendEmptyMessage(-1);
            return;
         }

         this.banner.h = rs.getInt("vs");
         int isMraid = 0;

         try {
            // mraid is optional; a missing or non-integer value leaves 0, and the plain URL path
            // is taken.
            isMraid = rs.getInt("mraid");
         } catch (Exception e) {
            ;
         }

         Message srcMsg;
         String adUrl;
         if(isMraid == 1) {
            adUrl = (String)rs.get("src");
            if(adUrl == null) {
               this.callbackHandler.sendEmptyMessage(-1);
            } else {
               srcMsg = Message.obtain(this.callbackHandler, 2, adUrl);
               this.callbackHandler.sendMessage(srcMsg);
            }

            return;
         }

         adUrl = (String)rs.get("url");
         this.banner.j = rs.getString("param");
         // banner.k is URL-encoded as UTF-8 and appended as ext; with param "p=1" and k "a b" the
         // field becomes "p=1&ext=a+b".
         this.banner.j = this.banner.j + "&ext=" + URLEncoder.encode(this.banner.k, "utf-8");
         if(adUrl == null) {
            this.callbackHandler.sendEmptyMessage(-1);
            return;
         }

         if(adUrl.indexOf("?") < 0) {
            adUrl = adUrl + "?";
         }

         adUrl = adUrl + this.banner.j;
         Message urlMsg = Message.obtain(this.callbackHandler, 1, adUrl);
         this.callbackHandler.sendMessage(urlMsg);
      } catch (Exception e) {
         // Malformed JSON, a missing required key or an encoding error all end here as failure
         // code -1.
         this.callbackHandler.sendEmptyMessage(-1);
      }

   }
}
