/*
 * Runnable that passes a non-empty link to a of a new d built around a PreInterstitialLinkHandler,
 * then posts url to the handler f returns for the view behind the bridge: what 30 for type "www",
 * what 20 for any other type. Unlike the pop view tasks, it checks no active flag.
 */
package unnamed;

import android.os.Message;

import com.rentanix.adlib.AdlibPreInterstitialView;
import com.rentanix.adlib.AdlibPreInterstitialView.AndroidBridge;

public final class PreInterstitialLinkTask implements Runnable {
   final AndroidBridge bridge;
   private final String type;
   private final String url;
   private final String link;
   public PreInterstitialLinkTask(AndroidBridge bridge, String link, String type, String url) {
      this.bridge = bridge;
      this.link = link;
      this.type = type;
      this.url = url;
   }
   @Override public final void run() {
      // A null or empty link skips the d step, and the url message is still sent.
      if(link != null && !link.equals("")) {
         PreInterstitialLinkHandler handler=new PreInterstitialLinkHandler(this);
         com.rentanix.adlib.d urlFetcher=new com.rentanix.adlib.d(handler);
    
         urlFetcher.a(link, null);
      }
      // Message.obtain ties the message to that handler with url as obj, so sendMessage queues it
      // there.
      if(type.equals("www")){
         Message msg=Message.obtain(AdlibPreInterstitialView.f(AndroidBridge.a(bridge)),
            30,url);
         AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendMessage(msg);
      }else{
         Message msg=Message.obtain(AdlibPreInterstitialView.f(AndroidBridge.a(bridge)),
            20,url);
                  AdlibPreInterstitialView.f(AndroidBridge.a(bridge)).sendMessage(msg);
      }
   }
}
