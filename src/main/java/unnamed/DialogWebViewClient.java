/*
 * WebViewClient for an AdlibDialogView that keeps every link inside the same WebView and aborts
 * any load that reports an SSL error.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentanix.adlib.AdlibDialogView;

public final class DialogWebViewClient extends WebViewClient {
    final AdlibDialogView dialogView;

    private DialogWebViewClient(AdlibDialogView adlibDialogView) {
        this.dialogView = adlibDialogView;
    }

    public DialogWebViewClient(AdlibDialogView adlibDialogView, byte b) {
        this(adlibDialogView);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true keeps the navigation in this WebView instead of
        // letting the system hand it to another app.
        webView.loadUrl(url);
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling makes the WebView stop the load instead of continuing past the certificate
        // error.
        sslErrorHandler.cancel();
    }
}
