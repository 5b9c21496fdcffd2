/*
 * Adapts a finished Task carrying a JSONArray into an AppLink for the stored Uri, using two static
 * helpers on WebViewAppLinkResolver.
 */
package unnamed;

import android.net.Uri;

import bolts.AppLink;
import bolts.Continuation;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import org.json.JSONArray;

public class AppLinkContinuation implements Continuation<JSONArray, AppLink> {

    final WebViewAppLinkResolver webViewAppLinkResolver;
    final Uri uri;

    public AppLinkContinuation(final WebViewAppLinkResolver webViewAppLinkResolver, final Uri uri) {
        this.webViewAppLinkResolver = webViewAppLinkResolver;
        this.uri = uri;
    }

    @Override
    public AppLink then(final Task<JSONArray> task) {
        // The inner helper takes the raw JSONArray. Its output and this.uri go to the outer
        // helper, and whatever that returns is the AppLink.
        return WebViewAppLinkResolver.a(WebViewAppLinkResolver.a(task.getResult()), this.uri);
    }

}
