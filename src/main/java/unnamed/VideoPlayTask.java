/*
 * Packs a video URL and a return value into a JSONObject and posts it as message code 50 to the
 * Handler that AdlibDialogView.c returns for the bridge's a value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibDialogView;
import com.rentanix.adlib.AdlibDialogView$AndroidBridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoPlayTask implements Runnable {
    final AdlibDialogView$AndroidBridge bridge;
    private final String returnValue;
    private final String url;

    public VideoPlayTask(AdlibDialogView$AndroidBridge androidBridge, String url, String returnValue) {
        this.bridge = androidBridge;
        this.url = url;
        this.returnValue = returnValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("url", this.url);
            // A null return value is stored as an empty string so that the key is always present.
            // For example, URL U with a null return gives {"url":U,"return":""}.
            if (this.returnValue == null) {
                jSONObject.put("return", "");
            } else {
                jSONObject.put("return", this.returnValue);
            }
            Handler handler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
            Message message = Message.obtain(handler, 50, jSONObject);
            Handler sendingHandler = AdlibDialogView.c(AdlibDialogView$AndroidBridge.a(this.bridge));
            sendingHandler.sendMessage(message);
        } catch (JSONException e) {
        }
    }
}
