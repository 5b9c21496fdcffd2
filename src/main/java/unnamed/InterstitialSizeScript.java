/*
 * Pushes the interstitial's size into its page by running setWidthAndHeight in the
 * NonLeakingWebView from AdlibInterstitialView.a(...).get(), with the values of b and c as
 * arguments. For example, if b yields 320 and c yields 480, the loaded URL is
 * javascript:setWidthAndHeight(320,480).
 */
package unnamed;

import com.rentanix.adlib.AdlibInterstitialView;
import com.rentanix.adlib.NonLeakingWebView;

public final class InterstitialSizeScript implements Runnable {
    final AdlibInterstitialView.AndroidBridge bridge;

    public InterstitialSizeScript(AdlibInterstitialView.AndroidBridge androidBridge) {
        this.bridge = androidBridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If get returns null the script is skipped, and any exception while building or loading
        // it is swallowed.
        try {
            if (AdlibInterstitialView.a(AdlibInterstitialView.AndroidBridge.a(this.bridge)).get() != null) {
                ((NonLeakingWebView) AdlibInterstitialView.a(AdlibInterstitialView.AndroidBridge.a(this.bridge)).get()).loadUrl("javascript:setWidthAndHeight(" + AdlibInterstitialView.b(AdlibInterstitialView.AndroidBridge.a(this.bridge)) + "," + AdlibInterstitialView.c(AdlibInterstitialView.AndroidBridge.a(this.bridge)) + ")");
            }
        } catch (Exception e) {
        }
    }
}
