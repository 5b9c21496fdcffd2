/*
 * Handles a back action routed through the browser activity's bridge: the activity's a method runs
 * when its web view still exists and has history, and otherwise the activity finishes.
 */
package unnamed;

import com.rentanix.adlib.AdlibNoZoomWebView;
import com.rentanix.adlib.AdlibWebBrowserActivity;
import com.rentanix.adlib.AdlibWebBrowserActivity.AndroidBridge;

public final class BackOrFinishRunnable implements Runnable {
   final AdlibWebBrowserActivity.AndroidBridge bridge;

   public BackOrFinishRunnable(AdlibWebBrowserActivity.AndroidBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public void run() {
      // The web view reference may be empty once the view is gone, and then the activity is
      // finished rather than navigated.
      if(AdlibWebBrowserActivity.a(AndroidBridge.a(this.bridge)).get() != null && ((AdlibNoZoomWebView) AdlibWebBrowserActivity.a(AndroidBridge.a(this.bridge)).get()).canGoBack()) {
         AndroidBridge.a(this.bridge).a();
      } else {
         AndroidBridge.a(this.bridge).finish();
      }
   }
}
