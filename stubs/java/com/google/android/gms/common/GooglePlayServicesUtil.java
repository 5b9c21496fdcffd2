// Stand-in for Google Play services 4.x: GooglePlayServicesUtil (obfuscated error-intent accessor only).
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public final class GooglePlayServicesUtil {
    public static Intent c(Context context, int errorCode) {
        return null;
    }
}
