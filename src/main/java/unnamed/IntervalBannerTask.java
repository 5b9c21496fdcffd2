/*
 * Fetches a banner like the plain banner task but reports every outcome with a refresh interval.
 * Success (res "1") sends message 10 with banner, width, height, sec and interval. Every other
 * outcome sends message 20 whose object holds only interval. interval starts at 60 and is replaced
 * by the response's interval when present, so the handler gets an interval on both paths unless
 * sending itself fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class IntervalBannerTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Handler handler;
    final AdlibConfig config;

    public IntervalBannerTask(AdlibConfig config, String key,
                         UrlEncodedFormEntity value, Handler handler) {
        super();
        this.config = config;
        this.url = key;
        this.entity = value;
        this.handler = handler;
    }

    public final void run() {
        // Declared outside the try so the catch block can report whatever value was read before
        // the failure. For example, a response with interval 120 but no res key sends 20 with 120.
        int interval = 60;
        try {
        String requestResult = com.rentanix.adlib.d.b(this.url, this.entity);
        String res = "";
        if(requestResult == null){
            JSONObject jo2 = new JSONObject();
            jo2.put("interval", interval);
            Message m = Message.obtain(this.handler, 20, jo2);
            this.handler.sendMessage(m);
        }
        else{
            JSONObject jo = new JSONObject(requestResult);
            try {
                // A missing or non-integer interval keeps 60. sec likewise falls back to 30 below.
                interval = jo.getInt("interval");
            } catch (Exception e) {
            }
            res = jo.getString("res");
            if (res.equals("1") ) {
                String banner = jo.getString("banner");
                int w = jo.getInt("width");
                int h = jo.getInt("height");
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
                jo2.put("interval", interval);
                Message m = Message.obtain(this.handler, 10,jo2);
                this.handler.sendMessage(m);
            }
            else{
                JSONObject jo2 = new JSONObject();
                jo2.put("interval", interval);
                Message m = Message.obtain(this.handler, 20, jo2);
                this.handler.sendMessage(m);
            }
        }

        } catch (Exception ex) {
            // A parse error, a missing banner or width, or anything else thrown above ends up here
            // and reports message 20. The inner catch only covers errors while building or sending
            // that message.
            try {
                JSONObject jo2 = new JSONObject();
                jo2.put("interval", interval);
                Message m = Message.obtain(this.handler, 20, jo2);
                this.handler.sendMessage(m);
            } catch (Exception e) {
            }
        }

    }
}
