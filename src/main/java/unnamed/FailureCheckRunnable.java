/*
 * Reports the reward banner as failed when it runs, unless the banner's u flag has been set by
 * then.
 */
package unnamed;

import com.rentanix.adlib.SubAdlibAdViewRewardBanner;

public final class FailureCheckRunnable implements Runnable {
   final SubAdlibAdViewRewardBanner banner;

   public FailureCheckRunnable(SubAdlibAdViewRewardBanner banner) {
      this.banner = banner;
   }

   @Override
   public void run() {
      if(!this.banner.u) {
         this.banner.failed();
      }
   }
}
