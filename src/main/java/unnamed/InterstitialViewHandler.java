/*
 * Creates an interstitial view attached to the stored parent from a what=10 JSON packet. It passes
 * the view to the listener as what=1, or sends an empty what=-1 when the banner URL is missing or
 * the width or height is zero.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.rentanix.adlib.AdlibInterstitialView;
import com.rentanix.adlib.AdlibManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialViewHandler extends Handler {
	private final Context context;
	private final Handler listener;
	private final ViewGroup parent;

	public InterstitialViewHandler(AdlibManager manager, Handler listener, Context context, ViewGroup parent) {
		this.manager = manager;
		this.listener = listener;
		this.context = context;
		this.parent = parent;
	}

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ) {
        case 10: {
            JSONObject packet = (JSONObject) msg.obj;	// packet in packet
            String bannerUrl = null;
            int bWidth = 0;
            // Any key that fails to read keeps its default, which sends the message down the -1
            // path.
            int bHeight = 0;

            try {
                bannerUrl = packet.getString("banner");
                bWidth = packet.getInt("width");
                bHeight = packet.getInt("height");
            } catch(JSONException e) {
            }

            if( bannerUrl != null && bWidth != 0 && bHeight != 0 ) {
                AdlibInterstitialView ad = new AdlibInterstitialView(context, parent, bannerUrl, bWidth, bHeight);
                // A null listener is allowed here. The view is still constructed, but no message
                // is sent.
                if( listener != null ) {
                    Message lmsg = Message.obtain(listener, 1, ad);
                    listener.sendMessage(lmsg);
                }
            } else {
                if( listener != null ) {
                    listener.sendEmptyMessage(-1);
                }
            }

            break;
        }
        }
    }

	final AdlibManager manager;
}
