/*
 * WebChromeClient that holds its pre-interstitial view; the public constructor ignores its byte
 * argument and forwards to the private one.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.rentanix.adlib.AdlibPreInterstitialView;

public final class PreInterstitialChromeClient extends WebChromeClient {
   final AdlibPreInterstitialView view;
   private PreInterstitialChromeClient(AdlibPreInterstitialView view) {
      this.view = view;
}
   public PreInterstitialChromeClient(AdlibPreInterstitialView view, byte ignored) {
      this(view);
   }
}
