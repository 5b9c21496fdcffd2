// Stand-in for the adlib ad SDK: ad manager that loads no ads; members as the callers use them.
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdlibManager {
    public interface VersionListener {
        void gotCurrentVersion(String version);
    }

    public Timer popTimer;
    public boolean popHidden;
    public int A, B, D, E, m, s, t;
    public long C;
    public Handler F, H, q, r;
    public AdlibPopView f_2;
    public String n, o;
    public boolean p, z;
    public Timer u;
    public TimerTask v;
    public Context y;

    public void loadFullInterstitialAd(Context context) {}
    public void onResume(Context context) {}
    public void onPause() {}
    public void onDestroy(Context context) {}
    public void onPopClosed() {}

    public void a() {}
    public void a(boolean primary, boolean secondary) {}
    public void a(Context context, String key) {}
    public static void a(AdlibManager manager) {}
    public static void a(AdlibManager manager, AdlibPopView view) { manager.f_2 = view; }
    public static void a(AdlibManager manager, AdlibPreInterstitialView view) {}
    public static void a(AdlibManager manager, Context context, int w, int h, Handler listener) {}
    public static void a(AdlibManager manager, String code) {}
    public static void a(Context context, String url, int w, int h, int sec) {}
    public static String a(String slot) { return slot; }
    public void b() {}
    public void b(int value) {}
    public void b(Context context, String key) {}
    public static boolean b(AdlibManager manager) { return false; }
    public static void b(AdlibManager manager, String code) {}
    public void c() {}
    public static Context c(AdlibManager manager) { return manager.y; }
    public static void c(AdlibManager manager, String slot) {}
    public static void d(AdlibManager manager) {}
    public static void e(AdlibManager manager) {}
    public static AdlibAdViewContainer f(AdlibManager manager) { return null; }
    public static void g(AdlibManager manager) {}
    public void h() {}
    public static Context h(AdlibManager manager) { return manager.y; }
    public void i() {}
    public static String i(AdlibManager manager) { return ""; }
    public void j() {}
    public static String j(AdlibManager manager) { return ""; }
    public void k() {}
    public static Handler k(AdlibManager manager) { return null; }
    public static VersionListener l(AdlibManager manager) { return null; }
    public static int m(AdlibManager manager) { return manager.m; }
    public static List<String> n(AdlibManager manager) { return new ArrayList<String>(); }
    public static AdlibPopView o(AdlibManager manager) { return manager.f_2; }
}
