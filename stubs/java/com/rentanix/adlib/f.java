// Stand-in for the adlib ad SDK: advertising-id reader (obfuscated name f); it finds none.
package com.rentanix.adlib;

import android.content.Context;

public class f {
    public static String b(Context context) {
        return null;
    }
}
