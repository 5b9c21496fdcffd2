/*
 * Runs as a Runnable that hands the stored url and form entity to d.b and parses the returned text
 * as JSON. Only when its res field is the string "1" does it repack banner, width, height and sec
 * into a new JSONObject and post it to the handler as message 10. A null result, any other res
 * value, or any parse or key error ends the run silently, with no message sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class BannerFetchTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Handler handler;
    final AdlibConfig config;

    public BannerFetchTask(AdlibConfig config, String key,
                            UrlEncodedFormEntity value, Handler handler) {
        super();
        this.config = config;
        this.url = key;
        this.entity = value;
        this.handler = handler;
    }

    public final void run() {
        try {
            String requestResult = com.rentanix.adlib.d.b(this.url, this.entity);
            if (requestResult != null) {
                JSONObject jo = new JSONObject(requestResult);
                String res = jo.getString("res");
                if (res.equals("1") ) {
                    String banner = jo.getString("banner");
                    int w = jo.getInt("width");
                    int h = jo.getInt("height");
                    // sec falls back to 30 when the response has no usable sec value. width and
                    // height have no fallback, so a missing one aborts before any message is sent.
                    int sec = 30;
                    try {
                        sec = jo.getInt("sec");
                    } catch (Exception e) {
                    }
                    JSONObject jo2 = new JSONObject();
                    jo2.put("banner", banner);
                    jo2.put("width", w);
                    jo2.put("height", h);
                    jo2.put("sec", sec);
                    Message m = Message.obtain(this.handler, 10, jo2);
                    this.handler.sendMessage(m);
                }
            }
        } catch (Exception ex) {
        }

    }
}
