/*
 * Receives the parse outcome from AdResponseRunnable on the thread that created it: -1 fails the
 * banner, 1 passes the built click URL to banner.a, and 2 passes the MRAID source to banner.b.
 * Exceptions from those calls are swallowed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.SubAdlibAdViewRewardBanner;

public final class BannerResultHandler extends Handler {
   final SubAdlibAdViewRewardBanner banner;

   BannerResultHandler(SubAdlibAdViewRewardBanner banner) {
      super();
      this.banner = banner;
   }

   @Override
   public void handleMessage(Message msg) {
      try {
         switch(msg.what) {
         case -1:
            this.banner.failed();
            break;
         case 1:
            String url = (String)msg.obj;
            this.banner.a(url);
            break;
         case 2:
            String rs = (String)msg.obj;
            this.banner.b(rs);
         }
      } catch (Exception e) {
         ;
      }

   }
}
