/*
 * Click listener made for each reward icon view; a click calls link.a with the stored context and
 * icon name, whichever view was clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.rentanix.adlib.AdlibRewardLink;

public final class RewardLinkClickListener implements View.OnClickListener {
   final AdlibRewardLink link;
   private final Context context;
   private final String name;
   /**
    * Package-private, so it is built only inside this package, for example by RewardIconHandler.
    */
   RewardLinkClickListener(AdlibRewardLink link, Context context, String name) {
      this.link = link;
      this.context = context;
      this.name = name;
   }
   @Override
   public final void onClick(View view) {
      link.a(context, name);
   }
}
