// Stand-in for the adlib ad SDK: the SDK's own banner view.
package com.rentanix.adlib;

import android.content.Context;

import java.lang.ref.WeakReference;

public class SubAdlibAdViewMain extends SubAdlibAdViewCore {
    public int d;
    private WeakReference<NonLeakingWebView> webView;

    public SubAdlibAdViewMain(Context context) {
        super(context);
    }

    public static WeakReference<NonLeakingWebView> a(SubAdlibAdViewMain view) {
        return view.webView;
    }

    public void queryAd() {}
    public void gotAd() {}
}
