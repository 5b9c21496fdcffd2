package com.brivivio.starfont.http;

import com.android.volley.Response;

/**
 * Also receives the id the request was built with, so one listener can tell several requests
 * apart.
 */
public interface ResponseListener<T> extends Response.Listener<T> {
    void onResponse(int listenerId, T t);
}
