/*
 * Runnable that checks the pop view's active flag and, when it is set, asks the system to view url
 * with an ACTION_VIEW intent, catching and dropping any exception from startActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.rentanix.adlib.AdlibPopView;

public final class BridgeOpenUrlTask implements Runnable {
   final AdlibPopView.AndroidBridge bridge;
   private final String url;
   public BridgeOpenUrlTask(AdlibPopView.AndroidBridge bridge, String url) {
      this.bridge = bridge;
      this.url = url;
   }
   @Override public final void run() {
      if(AdlibPopView.AndroidBridge.getPopView(bridge).isActive){
         Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
         try {
            AdlibPopView.AndroidBridge.getPopView(bridge).getContext().startActivity(intent);
         } catch(Exception ex) {
            ;
         }
      }
   }
}
