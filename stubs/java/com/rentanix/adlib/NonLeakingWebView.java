// Stand-in for the adlib ad SDK: the SDK's WebView, plus its base client that holds the context weakly.
package com.rentanix.adlib;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class NonLeakingWebView extends WebView {
    public NonLeakingWebView(Context context) {
        super(context);
    }

    public static class a extends WebViewClient {
        protected final WeakReference<Context> b;

        public a(Context context) {
            b = new WeakReference<Context>(context);
        }
    }
}
