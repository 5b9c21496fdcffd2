/*
 * WebChromeClient that holds its pop view; the public constructor ignores its byte argument and
 * calls the private one.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.rentanix.adlib.AdlibPopView;

public final class PopViewChromeClient extends WebChromeClient {
   final AdlibPopView view;
   private PopViewChromeClient(AdlibPopView view) {
      this.view = view;
   }
   public PopViewChromeClient(AdlibPopView view, byte ignored) {
      this(view);
   }

}
