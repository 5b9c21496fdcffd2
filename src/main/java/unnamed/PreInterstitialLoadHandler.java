/*
 * Builds a pre-interstitial view from a what=10 JSON packet and hands it to the manager. It sends
 * 1 on manager.r before creating the view, and sends -1 when the packet is unusable or the message
 * is what=20. Unlike PreInterstitialHandler, it does not touch the interval timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;
import com.rentanix.adlib.AdlibPreInterstitialView;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreInterstitialLoadHandler extends Handler {
    public PreInterstitialLoadHandler(AdlibManager manager) {
    	this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ) {
        case 10: {
            JSONObject packet = (JSONObject) msg.obj;	// packet in packet
            String bannerUrl = null;
            int bWidth = 0;
            int bHeight = 0;

            try {
                bannerUrl = packet.getString("banner");
                bWidth = packet.getInt("width");
                bHeight = packet.getInt("height");

                manager.s = packet.getInt("sec");	// 인터스티셜 디스플레이 시간
            } catch(JSONException e) {
                // Clearing the URL makes any missing key, including "sec", fail the check below.
                bannerUrl = null;
            }

            if( bannerUrl != null && bWidth != 0 && bHeight != 0 ) {
                if(manager.r!=null) {
                	manager.r.sendEmptyMessage(1);
                }

                // AdlibManager.h(manager) is passed as the view's first argument.
                AdlibManager.a(manager, (new AdlibPreInterstitialView(AdlibManager.h(manager)
            			, bannerUrl
            			, bWidth
            			, bHeight
            			, manager)
            	)
            );

            } else {
                if(manager.r!=null) {
                	manager.r.sendEmptyMessage(-1);
                }
            }

            break;
        }
        case 20: {
            if( manager.r!= null ) {
            	manager.r.sendEmptyMessage(-1);
            }
            break;
        }
        }
    }
    
    final AdlibManager manager;
}
