/*
 * Volley request that turns a JSON response into a model of the type described by a Gson
 * TypeToken, parsed with the shared MyGson instance. Each time headers are requested it reloads
 * the saved user info and adds an authorization header when an access token exists. On delivery, a
 * listener that implements ResponseListener also receives the listenerId, so one listener can tell
 * its requests apart. Request bodies are declared as UTF-8 JSON.
 */
package com.brivivio.starfont.http;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.welmerix.sdk.utils.CgLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyGson;
import com.brivivio.starfont.util.MyInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 제이슨 형태의 응답을 받아 모델로 바꿔준다.
 */
public class StarListRequest<T> extends Request<T> {
    /**
     * Stays 0 when the constructor without a listener id is used.
     */
    private int listenerId;

    public static final String PROTOCOL_CHARSET = "utf-8";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String HEAD_AUTH = "authorization";

    /**
     * Resolves to application/json; charset=utf-8.
     */
    private final static String CONTENT_TYPE = String.format("application/json; charset=%s",
            PROTOCOL_CHARSET);
    private final Gson gson;
    private final TypeToken<?> typeToken;
    private final Response.Listener<T> listener;

    private final Context context;

    public StarListRequest(Context context, int method, String url, TypeToken<?> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.context = context;
        gson = MyGson.getInstance();
        this.typeToken = type;
        this.listener = listener;
    }

    public StarListRequest(Context context, int method, int listenerId, String url, TypeToken<?> type,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.context = context;
        this.listenerId = listenerId;
        gson = MyGson.getInstance();
        this.typeToken = type;
        this.listener = listener;

    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Builds a fresh map on each call from MyInfo as saved at that moment.
        Map<String, String> map = new HashMap<>();

        MyBean myBean = MyInfo.load(context);
        if (null != myBean.access_token)
            map.put(HEAD_AUTH, myBean.token_type + " " + myBean.access_token);

        return map;
    }

    @Override
    protected void deliverResponse(T t) {
        // A ResponseListener receives listenerId as well; any other listener gets only the parsed
        // value.
        if (this.listener instanceof ResponseListener) {
            ((ResponseListener<T>) listener).onResponse(listenerId, t);
        } else {
            this.listener.onResponse(t);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            CgLog.e(getClass(), "parseNetworkResponse : " + response.statusCode);
            CgLog.e(getClass(), "jsonString : " + jsonString);

            // The cast to T is unchecked, so a TypeToken that does not describe T is not caught
            // here; only syntax and encoding errors become ParseError.
            return Response.success((T) gson.fromJson(jsonString, this.typeToken.getType()),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
