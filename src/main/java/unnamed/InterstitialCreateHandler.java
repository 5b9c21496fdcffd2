/*
 * Builds an interstitial view from a what=10 JSON packet and reports to the listener. The listener
 * gets what=1 with the view when the packet has a banner URL and non-zero width and height, and an
 * empty what=-1 otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibInterstitialView;
import com.rentanix.adlib.AdlibManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialCreateHandler extends Handler {
	private final Handler listener;
	private final int width;
	private final Context context;
	private final int height;

	public InterstitialCreateHandler(AdlibManager manager, Handler listener, Context context, int width, int height) {
		this.manager = manager;
		this.listener = listener;
		this.context = context;
		this.width = width;
		this.height = height;
	}

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ) {
        case 10: {
            JSONObject packet = (JSONObject) msg.obj;	// packet in packet
            // These defaults of null and 0 send the message down the -1 path when any key fails to
            // read. For example, a packet with height 0 also sends -1.
            String bannerUrl = null;
            int bWidth = 0;
            int bHeight = 0;

            try {
                bannerUrl = packet.getString("banner");
                bWidth = packet.getInt("width");
                bHeight = packet.getInt("height");
            } catch(JSONException e) {
            }

            if( bannerUrl != null && bWidth != 0 && bHeight != 0 ) {
                // The width and height given to the constructor are passed along with the banner
                // size from the packet.
                AdlibInterstitialView ad = new AdlibInterstitialView(context, bannerUrl, width, height, bWidth, bHeight);
                Message lmsg = Message.obtain(listener, 1, ad);
                listener.sendMessage(lmsg);
            } else {
                listener.sendEmptyMessage(-1);
            }

            break;
        }
        }
    }

	final AdlibManager manager;
}
