// Stand-in for the adlib ad SDK: store of dialog ads (obfuscated name c); members as the callers use them.
package com.rentanix.adlib;

import android.content.Context;

public class c {
    private static final c instance = new c();

    public static c a() { return instance; }
    public void a(Context context) {}
    public static void b(Context context, String id) {}
    public static String d(Context context, String id) { return null; }
}
