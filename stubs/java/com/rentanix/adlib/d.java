// Stand-in for the adlib ad SDK: HTTP requester (obfuscated name d); it sends nothing and returns no answer.
package com.rentanix.adlib;

import android.os.Handler;

import org.apache.http.client.entity.UrlEncodedFormEntity;

public class d {
    public d(Handler handler) {}

    public void a(String url, UrlEncodedFormEntity body) {}

    public static String b(String url, UrlEncodedFormEntity body) {
        return null;
    }
}
