/*
 * Parses the text returned by d.b as an icon entry and posts it to the handler as message 10 with
 * icon, on and param fields. Depending on config.a(context, icon), it either passes the response's
 * data string, the icon name and w, h to one config.a overload, or passes only the name and w, h
 * to another. The message is sent only if config.a(context, icon) is true after that. Any
 * exception, including a missing icon, w or h key, ends the run without a message.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class IconAdTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Context context;
    private final Handler handler;
    final AdlibConfig config;

    public IconAdTask(AdlibConfig config, String key, UrlEncodedFormEntity value,
                            Context context, Handler handler) {
        super();
        this.config = config;
        this.url = key;
        this.entity = value;
        this.context = context;
        this.handler = handler;
    }

    public final void run() {
        try {
            String requestResult = com.rentanix.adlib.d.b(this.url, this.entity);
            if(requestResult == null) {
                return;
            }

            JSONObject jo = new JSONObject(requestResult);
            String icon = jo.getString("icon");
            // on falls back to N and param to an empty string when absent. icon, w and h have no
            // fallback.
            String type = "N";
            try{
                type = jo.getString("on");
            } catch(Exception e) { }
            String landing = "";
            try{
                landing = jo.getString("param");
            } catch(Exception e) { }

            int w = jo.getInt("w");
            int h = jo.getInt("h");
            // data is read only in the false branch, so a response may omit it when the check
            // already returns true.
            if(!this.config.a(this.context,icon)){
                String encodedImageString = jo.getString("data");
                this.config.a(this.context,encodedImageString,icon,w,h);
            }
            else {
                this.config.a(this.context,icon,w,h);
            }

            // The check is repeated after the branch above, so the message reflects the state that
            // branch left, not the state before it.
            if (this.config.a(this.context, icon)) {
                JSONObject jo2 = new JSONObject();
                jo2.put("icon", icon);
                jo2.put("on", type);
                jo2.put("param", landing);
                Message m = Message.obtain(this.handler, 10, jo2);
                this.handler.sendMessage(m);
            }

        } catch(Exception e) {
        }
    }
}
