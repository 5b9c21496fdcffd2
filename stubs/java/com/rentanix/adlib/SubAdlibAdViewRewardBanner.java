// Stand-in for the adlib ad SDK: the reward banner view.
package com.rentanix.adlib;

import android.content.Context;

public class SubAdlibAdViewRewardBanner extends SubAdlibAdViewCore {
    public int h;
    public AdlibManager i;
    public String j = "", k = "";
    public boolean l, u;

    public SubAdlibAdViewRewardBanner(Context context) {
        super(context);
    }

    public void a(String url) {}
    public void b(String src) {}
    public void failed() {}
}
