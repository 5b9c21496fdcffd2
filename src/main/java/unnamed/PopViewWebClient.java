/*
 * WebViewClient for the pop view that loads each requested url in the same WebView and returns
 * true so no other app receives it, and that cancels any load hitting an SSL error.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentanix.adlib.AdlibPopView;

public final class PopViewWebClient extends WebViewClient {
   final AdlibPopView view;
   private PopViewWebClient(AdlibPopView view) {
      this.view = view;
   }
   public PopViewWebClient(AdlibPopView view, byte ignored) {
      this(view);
   }
   @Override
   public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
      webview.loadUrl(url);
      return true;
   }
   @Override public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError sslerror) {
      handler.cancel();
   }
}
