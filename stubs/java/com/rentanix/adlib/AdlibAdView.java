// Stand-in for the adlib ad SDK: banner view with a receive/fail listener.
package com.rentanix.adlib;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdlibAdView extends RelativeLayout {
    public interface Listener {
        void onReceiveAd();
        void onFailedToReceiveAd();
    }

    public Listener d;

    public AdlibAdView(Context context) {
        super(context);
    }
}
