/*
 * Volley request that GsonRequest parses into a StarBean. It overrides getHeaders to build a new
 * header map on every call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.http.GsonRequest;
import com.brivivio.starfont.model.StarBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Request for one star's details.
 * It sends only an Accept-Language header taken from the device locale.
 */
public class StarDetailRequest extends GsonRequest<StarBean> {
    final StarManager manager;

    public StarDetailRequest(StarManager manager, Context context, int method, String url, TypeToken<?> token,
            Response.Listener<StarBean> listener, Response.ErrorListener errorListener) {
        // Context, method, URL, type token and listeners all go to GsonRequest unchanged.
        super(context, method, url, token, listener, errorListener);
        this.manager = manager;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Since super is not called, any headers the superclass would add are left out of this
        // request.
        Map<String, String> headers = new HashMap<String, String>();
        // Korean devices get ko-KR; every other language is sent as en-US.
        headers.put(ACCEPT_LANGUAGE, Locale.getDefault().getLanguage().equals("ko") ? "ko-KR" : "en-US");
        return headers;
    }
}
