/*
 * Classifies the response by its ty field. Anything other than www3 sends the raw response text as
 * message 10. ty www3 sends its landing value as message 30. A null result or JSON that fails to
 * parse sends empty message 20.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class LandingFetchTask implements Runnable {
    private final String url;
    private final UrlEncodedFormEntity entity;
    private final Handler handler;
    final AdlibConfig config;

    public LandingFetchTask(AdlibConfig config, String key,
                           UrlEncodedFormEntity value, Handler handler) {
        super();
        this.config = config;
        this.url = key;
        this.entity = value;
        this.handler = handler;
    }

    public final void run() {
        try{
            JSONObject jo = null;
            try {
                String requestResult = com.rentanix.adlib.d.b(this.url, this.entity);
                if (requestResult == null) {
                    // Throwing here routes a null result into the same catch as a JSON parse
                    // error, so both report 20.
                    throw new Exception();
                }
                jo = new JSONObject(requestResult);
                String ty = "";
                try {
                    ty = jo.getString("ty");
                } catch (Exception e2) {
                }

                // ty falls back to an empty string, which is not www3, so a response without ty is
                // forwarded whole as message 10.
                if (!ty.equals("www3")) {
                    Message m = Message.obtain(this.handler, 10, requestResult);
                    this.handler.sendMessage(m);
                    return;
                }
            }catch(Exception e) {
                this.handler.sendEmptyMessage(20);
                return;
            }

            String landing;
            try {
                landing = jo.getString("landing");
            } catch (Exception e) {
                // A www3 response without landing returns with no message, unlike the other
                // failures, which report 20.
                return;
            }
            Message m5 = Message.obtain(this.handler, 30, landing);
            this.handler.sendMessage(m5);
        }
        catch(Exception ee) {
            // This catch is reached only if obtaining or sending message 30 throws.
            this.handler.sendEmptyMessage(20);
        }
    }
}
