/*
 * Click listener that finishes the browser activity, closing it, when the view it is attached to
 * is tapped.
 */
package unnamed;

import android.view.View;

import com.rentanix.adlib.AdlibWebBrowserActivity;

public final class CloseClickListener implements View.OnClickListener {
   final AdlibWebBrowserActivity activity;

   public CloseClickListener(AdlibWebBrowserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
