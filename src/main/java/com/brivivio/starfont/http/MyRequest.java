/*
 * Base for Volley requests whose subclasses must supply a status code through getStatusCode.
 */
package com.brivivio.starfont.http;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class MyRequest<T> extends Request<T> {
    public MyRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    protected abstract int getStatusCode();
}
