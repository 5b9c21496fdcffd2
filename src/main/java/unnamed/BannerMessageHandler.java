/*
 * First stage of a reward banner load: what 1 marks the banner failed, and what 2 takes the server
 * reply string and parses it on a new background thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.SubAdlibAdViewRewardBanner;

public final class BannerMessageHandler extends Handler {
   final SubAdlibAdViewRewardBanner banner;

   public BannerMessageHandler(SubAdlibAdViewRewardBanner banner) {
      super();
      this.banner = banner;
   }

   @Override
   public void handleMessage(Message msg) {
      try {
         switch(msg.what) {
         case 1:
            this.banner.failed();
            break;
         case 2:
            String rs = (String)msg.obj;
            this.banner.l = true;
            // The result handler is created here, on this handler's looper thread, so the
            // background parser's messages come back to that thread and not to the worker.
            BannerResultHandler resultHandler = new BannerResultHandler(this.banner);
            (new Thread(new AdResponseRunnable(this.banner, rs, resultHandler))).start();
         }
      } catch (Exception e) {
         ;
      }

   }
}
