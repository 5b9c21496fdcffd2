/*
 * Runnable that calls finishDelayed on the interstitial activity and discards any exception it
 * throws, so the caller never sees a failed close.
 */
package unnamed;

import com.rentanix.adlib.AdlibInterstitialActivity;

public final class InterstitialInitTask implements Runnable {
    final AdlibInterstitialActivity activity;

    public InterstitialInitTask(AdlibInterstitialActivity adlibInterstitialActivity) {
        this.activity = adlibInterstitialActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.activity.finishDelayed();
        } catch (Exception e) {
        }
    }
}
