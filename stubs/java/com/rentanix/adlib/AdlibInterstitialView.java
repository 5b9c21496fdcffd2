// Stand-in for the adlib ad SDK: interstitial ad view; accessors as the callers use them.
package com.rentanix.adlib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class AdlibInterstitialView extends RelativeLayout {
    public static class AndroidBridge {
        private final AdlibInterstitialView view;

        public AndroidBridge(AdlibInterstitialView view) {
            this.view = view;
        }

        public static AdlibInterstitialView a(AndroidBridge bridge) {
            return bridge.view;
        }
    }

    public AdlibInterstitialView(Context context, ViewGroup parent, String url, int w, int h) {
        super(context);
    }

    public AdlibInterstitialView(Context context, String url, int width, int height, int w, int h) {
        super(context);
    }

    public static WeakReference<NonLeakingWebView> a(AdlibInterstitialView view) { return null; }
    public static int b(AdlibInterstitialView view) { return 0; }
    public static int c(AdlibInterstitialView view) { return 0; }
}
