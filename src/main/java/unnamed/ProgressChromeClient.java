/*
 * Passes the web view's load progress, from 0 to 100, to the browser activity's d view.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rentanix.adlib.AdlibWebBrowserActivity;

public final class ProgressChromeClient extends WebChromeClient {
   final AdlibWebBrowserActivity activity;

   private ProgressChromeClient(AdlibWebBrowserActivity activity) {
      this.activity = activity;
   }

   public ProgressChromeClient(AdlibWebBrowserActivity activity, byte unused) {
      this(activity);
   }

   /**
    * Each progress callback sets the value directly, so the d view follows every step of the load.
    */
   @Override
   public void onProgressChanged(WebView view, int progress) {
      this.activity.d.setProgress(progress);
   }
}
