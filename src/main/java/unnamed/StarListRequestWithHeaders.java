/*
 * A StarListRequest for a list of StarBean that sends a single Accept-Language header, chosen from
 * the device locale.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.brivivio.starfont.http.StarListRequest;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StarListRequestWithHeaders extends StarListRequest<List<StarBean>> {
    public StarListRequestWithHeaders(StarManager manager, Context context, int method, String url,
                                      TypeToken type, Response.Listener listener, Response.ErrorListener errorListener) {
        super(context, method, url, type, listener, errorListener);
        this.manager = manager;
    }


    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // Only a Korean default language sends ko-KR; every other language falls back to en-US, so
        // a device set to Japanese sends en-US. Returning a new map means none of the parent
        // class's headers are kept.
        hashmap.put("Accept-Language", Locale.getDefault().getLanguage().equals("ko") ? "ko-KR" : "en-US");
        return hashmap;
    }

    final StarManager manager;
}
