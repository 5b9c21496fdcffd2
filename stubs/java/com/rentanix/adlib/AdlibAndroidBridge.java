// Stand-in for the adlib ad SDK: JavaScript bridge of the SDK's own banner.
package com.rentanix.adlib;

import android.content.Context;

public class AdlibAndroidBridge {
    private final Context context;

    public AdlibAndroidBridge(Context context) {
        this.context = context;
    }

    public static Context a(AdlibAndroidBridge bridge) {
        return bridge.context;
    }
}
