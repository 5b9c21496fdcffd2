// Stand-in for Google Play services 4.x: obfuscated api result callback a$d.
package com.google.android.gms.common.api;

public interface a$d<R> {
    void a(R result);
}
