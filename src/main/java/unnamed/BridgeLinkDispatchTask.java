/*
 * Runnable that acts only while the pop view behind the bridge is active. It first passes a
 * non-empty link to a of a new d built around a LinkDispatchHandler, then opens url: type "www"
 * starts the web browser activity with the url and type 1 in its extras, and any other type sends
 * an ACTION_VIEW intent. An exception from startActivity is caught and dropped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentanix.adlib.AdlibPopView;
import com.rentanix.adlib.AdlibWebBrowserActivity;

public final class BridgeLinkDispatchTask implements Runnable {
   final AdlibPopView.AndroidBridge bridge;
   private final String type;
   private final String url;
   private final String link;
   public BridgeLinkDispatchTask(AdlibPopView.AndroidBridge bridge, String link, String type, String url) {
      this.bridge = bridge;
      this.link = link;
      this.type = type;
      this.url = url;
   }
   @Override public final void run() {
      if(AdlibPopView.AndroidBridge.getPopView(bridge).isActive){
         // Both a null and an empty link skip the d step, and url is still opened.
         if(link != null && !link.equals("")) {
            LinkDispatchHandler handler=new LinkDispatchHandler(this);
            com.rentanix.adlib.d urlFetcher=new com.rentanix.adlib.d(handler);
    
            urlFetcher.a(link, null);
         }
         // type must not be null here, because equals is called on it.
         if(type.equals("www")){
            Bundle bundle=new Bundle();
            bundle.putString("url", url);
            bundle.putInt("type", 1);
            Intent intent=new Intent(AdlibPopView.AndroidBridge.getPopView(bridge).getContext(),AdlibWebBrowserActivity.class);
            intent.putExtras(bundle);
            try {
               AdlibPopView.AndroidBridge.getPopView(bridge).getContext().startActivity(intent);
            } catch(Exception ex) {
               ;
            }
         }else{
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
        
            try {
               AdlibPopView.AndroidBridge.getPopView(bridge).getContext().startActivity(intent);
            } catch(Exception ex) {
               ;
            }
         }
      }
   }
}
