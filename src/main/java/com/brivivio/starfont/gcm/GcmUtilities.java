/*
 * Broadcasts a text under a package-specific action so any receiver registered for
 * DISPLAY_MESSAGE_ACTION can read it from the "message" extra.
 */
package com.brivivio.starfont.gcm;

import android.content.Context;
import android.content.Intent;

public final class GcmUtilities {

    public static final String TAG = "GcmUtilities";

    public static final String DISPLAY_MESSAGE_ACTION = "com.brivivio.starfont.gcm.DISPLAY_MESSAGE";

    public static final String EXTRA_MESSAGE = "message";

    public static void displayMessage(Context context, String message) {

        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
