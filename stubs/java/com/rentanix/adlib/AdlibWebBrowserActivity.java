// Stand-in for the adlib ad SDK: the in-app browser activity; members as the callers use them.
package com.rentanix.adlib;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class AdlibWebBrowserActivity extends Activity {
    public static class AndroidBridge {
        private final AdlibWebBrowserActivity activity;

        public AndroidBridge(AdlibWebBrowserActivity activity) {
            this.activity = activity;
        }

        public static AdlibWebBrowserActivity a(AndroidBridge bridge) {
            return bridge.activity;
        }
    }

    public ProgressBar d;
    public View f;
    public String i = "";
    private WeakReference<AdlibNoZoomWebView> webView;

    public static WeakReference<AdlibNoZoomWebView> a(AdlibWebBrowserActivity activity) {
        return activity.webView;
    }

    public void a() {}
}
