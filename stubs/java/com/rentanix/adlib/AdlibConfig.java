// Stand-in for the adlib ad SDK: configuration singleton; members as the callers use them, none doing any work.
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public class AdlibConfig {
    private static final AdlibConfig instance = new AdlibConfig();
    public static ClassLoader n;
    public AdlibPreInterstitialView preInterstitialView;
    public Context a;
    public boolean e_2;
    private String adlibKey;

    public static AdlibConfig getInstance() {
        return instance;
    }

    public void setAdlibKey(String key) {
        adlibKey = key;
    }

    public String getResourcePath(Context context) {
        return b(context);
    }

    public static long a(AdlibConfig config) { return 0; }
    public static void a(AdlibConfig config, File file) {}
    public static void a(AdlibConfig config, String key, String value) {}
    public static boolean a(Context context, String icon) { return false; }
    public static void a(Context context, String icon, int w, int h) {}
    public void a(Context context, String slot, String json, Handler handler) {}
    public void a(Context context, String data, String icon, int w, int h) {}
    public boolean a(String url, File file) { return false; }
    public void a(String url, int version) {}
    public static void b(AdlibConfig config) {}
    public static String b(Context context) { return context.getFilesDir() + "/adlib/"; }
    public void b(String json) {}
    public static boolean c() { return false; }
    public static void c(AdlibConfig config) {}
    public String c(String key) { return ""; }
    public static Context d(AdlibConfig config) { return config.a; }
    public void d(String id) {}
    public static boolean e(AdlibConfig config) { return false; }
    public static String f(String base) { return ""; }
    public static String g(String path) { return ""; }
    public String h() { return ""; }
    public int i() { return 0; }
    public String j() { return ""; }
    public void k() {}
    public static String o() { return ""; }
    public static String p() { return ""; }
    public static boolean q() { return false; }
}
