/*
 * Turns a what=10 message that carries a JSON packet into a call to the manager's static
 * five-argument a, passing the packet's banner, width, height and sec values. Other message codes
 * are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerLoadHandler extends Handler {
    private final Context context;

    public BannerLoadHandler(AdlibManager manager, Context context) {
    	this.manager = manager;
    	this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ) {
        case 10: {
            JSONObject packet = (JSONObject) msg.obj;	// packet in packet
            // All four reads sit in one try, so any missing or mistyped key skips the call
            // entirely and sends no notification.
            try {
                String bannerUrl = packet.getString("banner");
                int bWidth = packet.getInt("width");
                int bHeight = packet.getInt("height");
                int cycle = packet.getInt("sec");
                AdlibManager.a(context, bannerUrl, bWidth, bHeight, cycle);
            } catch(JSONException e) {
            }
            break;
        }
        }
    }
    
    final AdlibManager manager;
}
