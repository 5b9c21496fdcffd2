// Stand-in for the adlib ad SDK: view showing one reward icon.
package com.rentanix.adlib;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public class AdlibRewardIconView extends ImageView {
    public String a;

    public AdlibRewardIconView(Context context, String key, AnimationDrawable animation, int w, int h) {
        super(context);
        this.a = key;
    }
}
