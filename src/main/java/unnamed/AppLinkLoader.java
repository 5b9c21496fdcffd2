/*
 * Loads captured HTML into a new WebView and returns a Task that does not finish when then
 * returns. A TaskCompletionSource is created and handed only to AppLinkResultBridge, which is
 * registered as a JavaScript interface. The returned task therefore completes through that bridge.
 * The WebView runs scripts with the network marked unavailable, and AppLinkWebViewClient gets page
 * events with this loader as its context.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import bolts.Task$TaskCompletionSource;
import bolts.WebViewAppLinkResolver;

import org.json.JSONArray;

public class AppLinkLoader implements Continuation<Void, Task<JSONArray>> {

    final Capture<String> htmlCapture;
    final Uri uri;
    final WebViewAppLinkResolver webViewAppLinkResolver;
    /**
     * Holds a content type such as "text/html; charset=utf-8". Only the text before the first
     * semicolon is used as the mime type.
     */
    final Capture<String> pendingCapture;

    public AppLinkLoader(final WebViewAppLinkResolver webViewAppLinkResolver, final Capture<String> pendingCapture,
            final Uri uri, final Capture<String> htmlCapture) {
        this.webViewAppLinkResolver = webViewAppLinkResolver;
        this.pendingCapture = pendingCapture;
        this.uri = uri;
        this.htmlCapture = htmlCapture;
    }

    @Override
    public Task<JSONArray> then(final Task<Void> task) {
        final Task$TaskCompletionSource create = Task.create();
        final WebView webView = new WebView(WebViewAppLinkResolver.a(this.webViewAppLinkResolver));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setNetworkAvailable(false);
        webView.setWebViewClient(new AppLinkWebViewClient(this));
        // Page scripts reach the bridge, and through it the completion source, under this name. It
        // must be registered before loading so the page can see it.
        webView.addJavascriptInterface(new AppLinkResultBridge(this, create), "boltsWebViewAppLinkResolverResult");
        // Mime type without parameters such as the charset
        String split;
        // If the capture holds null, the mime type passed is null, and the WebView falls back to
        // its default of text/html.
        if (this.pendingCapture.get() != null) {
            split = this.pendingCapture.get().split(";")[0];
        } else {
            split = null;
        }
        // The uri is used as the base URL, so relative references in the HTML resolve against it.
        // Encoding and history URL are left null.
        webView.loadDataWithBaseURL(this.uri.toString(), this.htmlCapture.get(), split, null, null);
        return create.getTask();
    }
}
