/*
 * A GsonRequest that replaces the inherited headers with a fresh empty map, so the headers from
 * GsonRequest's own getHeaders are not used.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.EtcManager;
import com.brivivio.starfont.http.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public class EtcHeadersRequest extends GsonRequest<Object> {

    final EtcManager etcManager;

    public EtcHeadersRequest(EtcManager etcManager, Context context, int method, String url, TypeToken<?> token, Listener<Object> listener, ErrorListener errorListener) {
        super(context, method, url, token, listener, errorListener);
        this.etcManager = etcManager;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new mutable map is built on each call, so callers of getHeaders never share one
        // instance.
        Map<String, String> headers = new HashMap<String, String>();

        return headers;

    }

}
