/*
 * Reveals the main ad view's web view once its page has finished loading.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentanix.adlib.NonLeakingWebView;
import com.rentanix.adlib.SubAdlibAdViewMain;

public final class BannerWebViewClient extends WebViewClient {
   final SubAdlibAdViewMain main;

   public BannerWebViewClient(SubAdlibAdViewMain adView) {
      this.main = adView;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Only a web view that is still present and INVISIBLE (value 4) is touched, so a page
      // finishing in an already visible view changes nothing. Removing and re-adding the view
      // moves it to the end of the container's child list, so it draws above the other children.
      if(SubAdlibAdViewMain.a(this.main) != null && SubAdlibAdViewMain.a(this.main).get() != null && ((NonLeakingWebView) SubAdlibAdViewMain.a(this.main).get()).getVisibility() == 4) {
         ((NonLeakingWebView) SubAdlibAdViewMain.a(this.main).get()).setVisibility(View.VISIBLE);
         this.main.removeView((View) SubAdlibAdViewMain.a(this.main).get());
         this.main.addView((View) SubAdlibAdViewMain.a(this.main).get());
      }
   }
}
