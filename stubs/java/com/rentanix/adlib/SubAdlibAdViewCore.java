// Stand-in for the adlib ad SDK: base of one ad network's banner view.
package com.rentanix.adlib;

import android.content.Context;
import android.widget.RelativeLayout;

public class SubAdlibAdViewCore extends RelativeLayout {
    public boolean c;

    public SubAdlibAdViewCore(Context context) {
        super(context);
    }

    public void setVAlign(String align) {}
    public void clearAdView() {}
    public void onDestroy() {}
}
