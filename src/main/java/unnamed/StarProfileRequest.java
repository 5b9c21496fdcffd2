/*
 * Volley request for a star's profile whose parsed result stays typed as Object. It overrides
 * getHeaders to build a new header map on every call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.http.GsonRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Request for a star's profile kept on the server.
 * It sends only an Accept-Language header taken from the device locale.
 */
public class StarProfileRequest extends GsonRequest<Object> {
    final StarManager manager;

    public StarProfileRequest(StarManager manager, Context context, int method, String url, TypeToken<?> token,
            Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Everything except the manager goes to GsonRequest unchanged.
        super(context, method, url, token, listener, errorListener);
        this.manager = manager;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Since super is not called, any headers the superclass would add are dropped.
        Map<String, String> headers = new HashMap<String, String>();
        // Korean devices get ko-KR; every other language is sent as en-US.
        headers.put(ACCEPT_LANGUAGE, Locale.getDefault().getLanguage().equals("ko") ? "ko-KR" : "en-US");
        return headers;
    }
}
