/*
 * Handles a click in an interstitial. If a tracking URL is given, it fires it through d, with
 * replies going to an InterstitialTrackingHandler. It then opens the link with the context of
 * whatever AndroidBridge.a returns for the bridge, either in AdlibWebBrowserActivity or through a
 * system VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentanix.adlib.AdlibInterstitialView;
import com.rentanix.adlib.AdlibWebBrowserActivity;
import com.rentanix.adlib.d;

public final class InterstitialClickTask implements Runnable {
    final AdlibInterstitialView.AndroidBridge bridge;
    private final String linkType;
    private final String linkUrl;
    private final String trackingUrl;

    public InterstitialClickTask(AdlibInterstitialView.AndroidBridge androidBridge, String trackingUrl, String linkType, String linkUrl) {
        this.bridge = androidBridge;
        this.trackingUrl = trackingUrl;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tracking is skipped for a null or empty tracking URL, and the link still opens.
        if (this.trackingUrl != null && !this.trackingUrl.equals("")) {
            new d(new InterstitialTrackingHandler(this)).a(this.trackingUrl, null);
        }
        // linkType must be non-null. Only the exact value "www" goes to the in-app browser; any
        // other value, for example "market", falls through to the VIEW intent.
        if (this.linkType.equals("www")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", this.linkUrl);
            bundle.putInt("type", 1);
            Intent intent = new Intent(AdlibInterstitialView.AndroidBridge.a(this.bridge).getContext(), AdlibWebBrowserActivity.class);
            intent.putExtras(bundle);
            // Launch failures, such as no matching activity, are swallowed so the click handling
            // never throws.
            try {
                AdlibInterstitialView.AndroidBridge.a(this.bridge).getContext().startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.linkUrl));
            try {
                AdlibInterstitialView.AndroidBridge.a(this.bridge).getContext().startActivity(viewIntent);
            } catch (Exception e) {
            }
        }
    }
}
