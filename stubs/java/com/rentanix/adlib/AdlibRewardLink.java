// Stand-in for the adlib ad SDK: reward-link icons; members as the callers use them, none doing any work.
package com.rentanix.adlib;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdlibRewardLink {
    public static class b {
        public final String b;

        public b(AdlibRewardLink link, View view, String name) {
            this.b = name;
        }
    }

    public static class c implements Runnable {
        public c(AdlibRewardLink link, AnimationDrawable animation) {}

        @Override
        public void run() {}
    }

    private static final AdlibRewardLink instance = new AdlibRewardLink();
    public final Map<String, AdlibRewardIcon> a = new HashMap<String, AdlibRewardIcon>();
    public final Map<String, String> b = new HashMap<String, String>();
    public final List<b> c = new ArrayList<b>();

    public static AdlibRewardLink getInstance() {
        return instance;
    }

    public void a(Context context, String name) {}
    public static String a(String path) { return ""; }
    public static int a(Context context, int dp) { return dp; }
    public static String b(String path) { return ""; }
    public static int b(Context context, int dp) { return dp; }
}
