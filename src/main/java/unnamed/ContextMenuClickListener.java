/*
 * Click listener that opens the browser activity's context menu for the activity's f view, so the
 * menu appears on a plain tap.
 */
package unnamed;

import android.view.View;

import com.rentanix.adlib.AdlibWebBrowserActivity;

public final class ContextMenuClickListener implements View.OnClickListener {
   final AdlibWebBrowserActivity activity;

   public ContextMenuClickListener(AdlibWebBrowserActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.openContextMenu(this.activity.f);
   }
}
