// Stand-in for Google Play services 4.x: api Releasable.
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
