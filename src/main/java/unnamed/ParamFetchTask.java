/*
 * Reads the param field from the JSON text returned by d.b and posts it to the handler as message
 * 10. A null result sends nothing, and so does text that is not valid JSON.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class ParamFetchTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Handler handler;
    final AdlibConfig config;

    public ParamFetchTask(AdlibConfig config, String key,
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
                // A missing param still sends message 10 with an empty string, so the handler
                // cannot tell a missing param from an empty one.
                String innerlink = "";
                try{
                    innerlink = jo.getString("param");
                } catch(Exception e) { }
                Message m = Message.obtain(this.handler, 10, innerlink);
                this.handler.sendMessage(m);
            }
        } catch (Exception ex) {
        }
    }
}
