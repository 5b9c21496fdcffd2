// Stand-in for the adlib ad SDK: pre-loaded interstitial view; accessors as the callers use them.
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class AdlibPreInterstitialView extends RelativeLayout {
    public static class AndroidBridge {
        private final AdlibPreInterstitialView view;

        public AndroidBridge(AdlibPreInterstitialView view) {
            this.view = view;
        }

        public static AdlibPreInterstitialView a(AndroidBridge bridge) {
            return bridge.view;
        }
    }

    public WeakReference<NonLeakingWebView> webView;
    private final AdlibManager manager;
    private Handler handler;

    public AdlibPreInterstitialView(Context context, String url, int w, int h, AdlibManager manager) {
        super(context);
        this.manager = manager;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public static WeakReference<NonLeakingWebView> a(AdlibPreInterstitialView view) { return view.webView; }
    public static int b(AdlibPreInterstitialView view) { return 0; }
    public static int c(AdlibPreInterstitialView view) { return 0; }
    public static void d(AdlibPreInterstitialView view) {}
    public static AdlibManager e(AdlibPreInterstitialView view) { return view.manager; }
    public static Handler f(AdlibPreInterstitialView view) { return view.handler; }
}
