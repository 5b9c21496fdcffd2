/*
 * Handler bound to a video player that switches on the message code; no code has a case, so every
 * message passes without effect and any exception is caught.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibVideoPlayer;

public final class VideoPlayerHandler extends Handler {
   final AdlibVideoPlayer player;

   public VideoPlayerHandler(AdlibVideoPlayer player) {
      super();
      this.player = player;
   }

   @Override
   public void handleMessage(Message msg) {
      try {
         switch(msg.what) {
         }
      } catch (Exception e) {
         ;
      }

   }
}
