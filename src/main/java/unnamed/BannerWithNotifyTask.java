/*
 * Follows the same fetch-and-parse flow as the plain banner task, with two additions: a failed
 * outcome is reported to the handler as empty message 20, and on success an optional second
 * handler is notified first. Success sends message 10 whose object holds banner, width, height and
 * sec, with sec falling back to 30. An exception thrown while parsing, such as a missing width, is
 * swallowed and sends nothing at all, unlike a null result or a res other than "1".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class BannerWithNotifyTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Handler handler;
    private final Handler extraHandler;
    final AdlibConfig config;

    public BannerWithNotifyTask(AdlibConfig config, String url,
                        UrlEncodedFormEntity entity, Handler handler, Handler extraHandler) {
        super();
        this.config = config;
        this.url = url;
        this.entity = entity;
        this.handler = handler;
        this.extraHandler = extraHandler;
    }

    public final void run() {
        try {
            String requestResult = com.rentanix.adlib.d.b(this.url, this.entity);
            String res = "";

            if(requestResult != null){
                JSONObject jo = new JSONObject(requestResult);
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

                    // The notify message (what 1, text "ADLIBr") is sent through extraHandler
                    // before message 10 goes out. It is skipped when no second handler was given.
                    if(this.extraHandler != null) {
                        Message m00 = Message.obtain(this.handler, 1, "ADLIBr");
                        this.extraHandler.sendMessage(m00);
                    }
                    Message m = Message.obtain(this.handler, 10,jo2);
                    this.handler.sendMessage(m);
                }
                else{
                    // A response that parsed but whose res is not "1" is reported the same way as
                    // a null result.
                    this.handler.sendEmptyMessage(20);
                }
            }
            else {
                this.handler.sendEmptyMessage(20);
            }
        } catch (Exception ex) {
        }

    }
}
