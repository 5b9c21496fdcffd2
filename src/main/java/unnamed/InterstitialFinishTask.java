/*
 * Runnable that closes the interstitial activity at once by calling finish when it runs.
 */
package unnamed;

import com.rentanix.adlib.AdlibInterstitialActivity;

public final class InterstitialFinishTask implements Runnable {
    final AdlibInterstitialActivity activity;

    public InterstitialFinishTask(AdlibInterstitialActivity adlibInterstitialActivity) {
        this.activity = adlibInterstitialActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.finish();
    }
}
