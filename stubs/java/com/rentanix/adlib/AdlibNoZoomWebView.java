// Stand-in for the adlib ad SDK: the in-app browser's WebView.
package com.rentanix.adlib;

import android.content.Context;
import android.webkit.WebView;

public class AdlibNoZoomWebView extends WebView {
    public AdlibNoZoomWebView(Context context) {
        super(context);
    }
}
