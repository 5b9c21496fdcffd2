// Stand-in for the adlib ad SDK: state of one reward icon.
package com.rentanix.adlib;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

public class AdlibRewardIcon {
    public String iconId;
    public boolean bShowIcon;
    public int iconX, iconY, iconAlign;
    public View iconFrame;
    public AnimationDrawable animation;
    private int width, height;

    public void setIconSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
