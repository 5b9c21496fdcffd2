/*
 * WebChromeClient bound to an AdlibInterstitialView; it overrides no callbacks, so the WebView
 * keeps default chrome behaviour.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.rentanix.adlib.AdlibInterstitialView;

public final class InterstitialChromeClient extends WebChromeClient {
    final AdlibInterstitialView interstitialView;

    private InterstitialChromeClient(AdlibInterstitialView adlibInterstitialView) {
        this.interstitialView = adlibInterstitialView;
    }

    /**
     * The byte argument is not stored; it only sets this constructor apart from the private one.
     */
    public InterstitialChromeClient(AdlibInterstitialView adlibInterstitialView, byte b) {
        this(adlibInterstitialView);
    }
}
