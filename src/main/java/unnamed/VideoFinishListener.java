/*
 * Listener for the player's g callbacks: both a and b finish the video player.
 */
package unnamed;

import com.rentanix.adlib.AdlibVideoPlayer;

public final class VideoFinishListener implements com.rentanix.adlib.g {
   final AdlibVideoPlayer player;

   public VideoFinishListener(AdlibVideoPlayer player) {
      this.player = player;
   }

   @Override
   public void a() {
      this.player.finish();
   }

   @Override
   public void b() {
      this.player.finish();
   }
}
