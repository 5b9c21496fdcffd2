/*
 * Click listener that passes the icon view's context and its field a to a on the reward link
 * singleton, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.rentanix.adlib.AdlibRewardIconView;
import com.rentanix.adlib.AdlibRewardLink;

public final class RewardIconClickListener implements View.OnClickListener {
   final AdlibRewardIconView view;
   public RewardIconClickListener(AdlibRewardIconView view) {
      this.view = view;
   }
   @Override
   public final void onClick(View view) {
      AdlibRewardLink.getInstance().a(this.view.getContext(), this.view.a);
   }
}
