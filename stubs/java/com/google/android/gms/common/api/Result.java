// Stand-in for Google Play services 4.x: api Result.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
