/*
 * Handles pre-interstitial results and also owns the manager's repeating timer. Every message
 * first reads "interval" seconds into manager.t and starts a Timer the first time through. For
 * what=10 it then builds a view from the packet and reports 1 or -1 on manager.r. For what=20 it
 * only reports -1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;
import com.rentanix.adlib.AdlibPreInterstitialView;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreInterstitialHandler extends Handler {
    public PreInterstitialHandler(AdlibManager manager) {
    	this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        JSONObject packet = (JSONObject) msg.obj;	// packet in packet
        String bannerUrl = null;
        int bWidth = 0;
        int bHeight = 0;
        try {
            // Any failure here falls back to 60 seconds, including a null packet on what=20.
            manager.t = packet.getInt("interval");
        } catch(Exception e) {
        	manager.t = 60;
        }

        // The Timer is created only once. Later interval values update t but not the running
        // schedule. For example, an interval of 30 ticks every 30000 ms after a 30000 ms delay.
        if( manager.u == null ){
        	manager.v = new IntervalTimerTask(this);
        	manager.u = new Timer();
        	manager.u.schedule(manager.v, (manager.t*1000), (manager.t*1000));
        }

        switch( msg.what ) {
        case 10: {

            try {
                bannerUrl = packet.getString("banner");
                bWidth = packet.getInt("width");
                bHeight = packet.getInt("height");

                manager.s = packet.getInt("sec");	// 인터스티셜 디스플레이 시간
            } catch(JSONException e) {
                // A missing "sec" also clears the URL, so the packet takes the -1 path.
                bannerUrl = null;
            }

            if( bannerUrl != null && bWidth != 0 && bHeight != 0 ) {
                if(manager.r!=null) {
                	manager.r.sendEmptyMessage(1);
                }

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
            if(manager.r!=null) {
            	manager.r.sendEmptyMessage(-1);
            }
            break;
        }
        }
    }

    final AdlibManager manager;
}
