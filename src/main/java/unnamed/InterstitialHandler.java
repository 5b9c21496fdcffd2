/*
 * Turns a banner message (what 10, a JSONObject with banner, width and height) into a launch of
 * the dialog activity with type interstitial, the banner as url, both sizes and isFull true. The
 * Context is read from config.a at handling time, and when it is null nothing starts. A missing
 * key throws JSONException, which is caught. Other what values are ignored, and the sec field the
 * banner tasks add is not read here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;
import com.rentanix.adlib.AdlibDialogActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialHandler extends Handler {
    final AdlibConfig config;

    public InterstitialHandler(AdlibConfig config) {
        super();
        this.config = config;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                JSONObject jo = (JSONObject)msg.obj;
                try {

                    String banner = jo.getString("banner");
                    int w = jo.getInt("width");
                    int h = jo.getInt("height");

                    Context aContext = this.config.a;
                    if(aContext != null) {

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "interstitial");
                        bundle.putString("url", banner);
                        bundle.putInt("width", w);
                        bundle.putInt("height", h);
                        bundle.putBoolean("isFull", true);

                        Intent intent = new Intent(aContext, AdlibDialogActivity.class);
                        intent.putExtras(bundle);
                        // startActivity sits inside a try that catches only JSONException, so a
                        // failure to start propagates out of handleMessage.
                        aContext.startActivity(intent);
                    }

                } catch (JSONException e) {}
                break;
        }
    }
}
