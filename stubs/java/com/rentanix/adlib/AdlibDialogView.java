// Stand-in for the adlib ad SDK: dialog ad view; accessors as the callers use them, returning defaults.
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public class AdlibDialogView extends LinearLayout {
    public Animation a;

    public AdlibDialogView(Context context) {
        super(context);
    }

    public static Handler a(AdlibDialogView view) { return null; }
    public static void a(AdlibDialogView view, int height) {}
    public static int b(AdlibDialogView view) { return 0; }
    public static int b(AdlibDialogView view, int dp) { return dp; }
    public static Handler c(AdlibDialogView view) { return null; }
    public static void c(AdlibDialogView view, int count) {}
    public static WeakReference<NonLeakingWebView> d(AdlibDialogView view) { return null; }
    public static int e(AdlibDialogView view) { return 0; }
    public static String f(AdlibDialogView view) { return ""; }
    public static int g(AdlibDialogView view) { return 0; }
    public static LinearLayout h(AdlibDialogView view) { return null; }
    public static int i(AdlibDialogView view) { return 0; }
}
