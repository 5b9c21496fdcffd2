/*
 * Restarts ad loading on a main ad view: sets its d field to zero, then calls queryAd and gotAd in
 * that order.
 */
package unnamed;

import com.rentanix.adlib.SubAdlibAdViewMain;

public final class AdRetryRunnable implements Runnable {
   final SubAdlibAdViewMain main;

   public AdRetryRunnable(SubAdlibAdViewMain main) {
      this.main = main;
   }

   @Override
   public void run() {
      this.main.d = 0;
      this.main.queryAd();
      this.main.gotAd();
   }
}
