// Stand-in for the Facebook SDK 3 client: deferred app link fetch (no-op).
package com.facebook;

import android.content.Context;

public class AppLinkData {
    public interface CompletionHandler {
    }

    public static void a(Context context, String applicationId, CompletionHandler handler) {
    }
}
