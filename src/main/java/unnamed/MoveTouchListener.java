/*
 * Touch listener for the main ad view that filters drag gestures.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.rentanix.adlib.SubAdlibAdViewMain;

public final class MoveTouchListener implements View.OnTouchListener {
   final SubAdlibAdViewMain main;

   public MoveTouchListener(SubAdlibAdViewMain main) {
      this.main = main;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Action 2 is ACTION_MOVE: move events are consumed so the view ignores drags, while down,
      // up and other events return false and get normal handling.
      if(event.getAction() == 2) {
         return true;
      } else {
         return false;
      }
   }
}
