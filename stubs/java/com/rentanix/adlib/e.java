// Stand-in for the adlib ad SDK: stored ad statistics (obfuscated name e).
package com.rentanix.adlib;

import android.content.Context;

import org.json.JSONObject;

public class e {
    public static e b(Context context) { return new e(); }
    public String c() { return ""; }
    public JSONObject a(String key, String id) { return new JSONObject(); }
}
