/*
 * Runnable that opens the URL with a system VIEW intent, started from the context of whatever
 * AndroidBridge.a returns for the bridge; any launch failure is swallowed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.rentanix.adlib.AdlibInterstitialView;

public final class InterstitialThirdOpenUrlTask implements Runnable {
    final AdlibInterstitialView.AndroidBridge bridge;
    private final String url;

    public InterstitialThirdOpenUrlTask(AdlibInterstitialView.AndroidBridge androidBridge, String url) {
        this.bridge = androidBridge;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        try {
            AdlibInterstitialView.AndroidBridge.a(this.bridge).getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
