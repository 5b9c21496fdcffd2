/*
 * Splits the outcome between two handlers. When the parsed response has res "1", the whole
 * JSONObject goes to forwardHandler as message 10. A null result or any other res sends empty
 * message -1 to handler. A parse error or a missing res key is swallowed, and neither handler is
 * told.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class ResponseForwardTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Handler handler;
    private final Handler forwardHandler;
    final AdlibConfig config;

    public ResponseForwardTask(AdlibConfig config, String key,
                        UrlEncodedFormEntity value, Handler handler, Handler forwardHandler) {
        super();
        this.config = config;
        this.url = key;
        this.entity = value;
        this.handler = handler;
        this.forwardHandler = forwardHandler;
    }

    public final void run() {
        try {
        String requestResult = com.rentanix.adlib.d.b(this.url, this.entity);
        String res = "";
        if(requestResult == null){
            this.handler.sendEmptyMessage(-1);
        }
        else{
            JSONObject jo = new JSONObject(requestResult);
            res = jo.getString("res");
            if (res.equals("1") ) {
                // The parsed object is forwarded as it is, not repacked into selected fields as in
                // the banner tasks, so the receiver sees every key the response contained.
                Message m = Message.obtain(this.forwardHandler, 10, jo);
                this.forwardHandler.sendMessage(m);
            }
            else{
                this.handler.sendEmptyMessage(-1);
            }
        }

        } catch (Exception ex) {
        }

    }
}
