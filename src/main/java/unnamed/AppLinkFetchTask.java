/*
 * Defers one call to AppLinkData.a, passing the context, URL and completion handler captured at
 * construction, so the call runs on whichever thread executes this Runnable.
 */
package unnamed;

import android.content.Context;

import com.facebook.AppLinkData;

public class AppLinkFetchTask implements Runnable {
    private final com.facebook.AppLinkData.CompletionHandler handler;
    private final String url;
	private final Context context;

    public AppLinkFetchTask(Context context, String url, com.facebook.AppLinkData.CompletionHandler completionhandler) {
        this.context = context;
        this.url = url;
        handler = completionhandler;
    }

    public void run() {
		AppLinkData.a(context, url, handler);
    }
}
