// Stand-in for Google Play services 4.x: obfuscated dynamic delegate holder a (static accessors only).
package com.google.android.gms.dynamic;

import android.os.Bundle;
import java.util.LinkedList;

public class a {
    private LifecycleDelegate delegate;
    private final LinkedList actions = new LinkedList();

    public static LifecycleDelegate a(a holder, LifecycleDelegate delegate) {
        return holder.delegate = delegate;
    }

    public static LifecycleDelegate b(a holder) {
        return holder.delegate;
    }

    public static LinkedList a(a holder) {
        return holder.actions;
    }

    public static Bundle a(a holder, Bundle savedState) {
        return savedState;
    }
}
