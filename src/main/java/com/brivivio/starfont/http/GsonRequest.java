/*
 * Volley request that turns a JSON response into an object, using the shared Gson instance and the
 * type held by the given TypeToken. Every request carries an authorization header built from the
 * saved token when one exists, and declares a UTF-8 JSON body type. The result goes to the
 * listener, with the listener id added when the listener is a ResponseListener, so one listener
 * can serve several request kinds.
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

public class GsonRequest<T> extends Request<T> {
	
	private final Context context;
	private final Gson gson;
	private final TypeToken<?> typeToken;
	private final Response.Listener<T> listener;
	
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String HEAD_AUTH = "authorization";
    
	/**
	 * Stays 0 when the first constructor is used, so a ResponseListener gets id 0 for those
	 * requests.
	 */
	private int listenerId;

	public static final String PROTOCOL_CHARSET = "utf-8";
	private static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);

	public GsonRequest(Context context, int method, String url,
			TypeToken<?> typeToken, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.context = context;
		gson =  MyGson.getInstance();
		this.typeToken = typeToken;
		this.listener = listener;
	}

	public GsonRequest(Context context, int method, int listenerId, String url,
			TypeToken<?> typeToken, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.context = context;
		this.listenerId = listenerId;
		gson = MyGson.getInstance();
		this.typeToken = typeToken;
		this.listener = listener;

	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		CgLog.e(this.getClass(), "getHeaders()");
		// The saved data is reloaded each time headers are built, so a token saved after the
		// request was created is still sent.
		MyBean myBean = MyInfo.load(context);
		if (myBean.access_token != null) {
			// The value is token_type, a space, then access_token, for example type "Bearer" and
			// token "abc" give "Bearer abc"; without an access token no header is added.
			headers.put(HEAD_AUTH, myBean.token_type + " "
					+ myBean.access_token);
		}
		return headers;
	}

	@Override
	protected void deliverResponse(T response) {
		CgLog.e(this.getClass(), "deliverResponse : ");
		if(listener instanceof ResponseListener) 
			((ResponseListener) listener).onResponse(listenerId, response);
		else listener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, with Volley's default used when none
			// is given.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));

			CgLog.e(getClass(), "parseNetworkResponse : " + this.getUrl().toString() + " / " + response.statusCode);
			// The parsed type comes from the token, not from T; the cache entry is taken from the
			// response headers.
			return Response.success(gson.fromJson(json, typeToken.getType()),
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			// Encoding and JSON syntax failures both become a ParseError, which Volley hands to
			// the error listener; other exceptions are not caught here.
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}
	@Override
	public String getBodyContentType() {
		return JSON_CONTENT_TYPE;
	}

}
