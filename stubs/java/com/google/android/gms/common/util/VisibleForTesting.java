// Stand-in for Google Play services 4.x: VisibleForTesting marker annotation.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
