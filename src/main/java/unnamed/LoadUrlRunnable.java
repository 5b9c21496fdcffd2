/*
 * Loads a URL in the browser activity's web view, reached through the bridge, if that view still
 * exists; any exception is ignored, so a call after the view is gone does nothing.
 */
package unnamed;

import com.rentanix.adlib.AdlibNoZoomWebView;
import com.rentanix.adlib.AdlibWebBrowserActivity;
import com.rentanix.adlib.AdlibWebBrowserActivity.AndroidBridge;

public final class LoadUrlRunnable implements Runnable {
   final AdlibWebBrowserActivity.AndroidBridge bridge;
   private final String url;

   public LoadUrlRunnable(AdlibWebBrowserActivity.AndroidBridge bridge, String url) {
      this.bridge = bridge;
      this.url = url;
   }

   @Override
   public void run() {
      try {
         if(AdlibWebBrowserActivity.a(AndroidBridge.a(this.bridge)).get() != null) {
            ((AdlibNoZoomWebView) AdlibWebBrowserActivity.a(AndroidBridge.a(this.bridge)).get()).loadUrl(this.url);
         }
      } catch (Exception e) {
         ;
      }

   }
}
