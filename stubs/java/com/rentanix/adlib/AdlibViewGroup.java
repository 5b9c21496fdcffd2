// Stand-in for the adlib ad SDK: full-window layer that places a reward icon.
package com.rentanix.adlib;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdlibViewGroup extends RelativeLayout {
    public AdlibViewGroup(Context context) {
        super(context);
    }

    public void setPosition(int align, int x, int y) {}
}
