// Stand-in for the Facebook SDK 3 client: app events logger (no-op).
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
    public static Context c() {
        return null;
    }

    public static void a(AppEventsLogger logger, long value, String eventName) {
    }
}
