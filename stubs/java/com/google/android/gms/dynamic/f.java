// Stand-in for Google Play services 4.x: obfuscated dynamic delegate listener f.
package com.google.android.gms.dynamic;

public interface f {
    void a(LifecycleDelegate delegate);
}
