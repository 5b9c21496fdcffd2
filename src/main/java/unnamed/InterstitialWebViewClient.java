/*
 * WebViewClient for an AdlibInterstitialView that keeps every link inside the same WebView and
 * aborts any load that reports an SSL error.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentanix.adlib.AdlibInterstitialView;

public final class InterstitialWebViewClient extends WebViewClient {
    final AdlibInterstitialView interstitialView;

    private InterstitialWebViewClient(AdlibInterstitialView adlibInterstitialView) {
        this.interstitialView = adlibInterstitialView;
    }

    public InterstitialWebViewClient(AdlibInterstitialView adlibInterstitialView, byte b) {
        this(adlibInterstitialView);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // letting the system pass it to another app.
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
