/*
 * Builds and shows a pop view from a what=10 JSON packet. It reads the banner URL, size, close
 * flag and display duration, and stores the context and a cleared z flag on the manager. It then
 * creates the view, passes it to the manager and adds AdlibManager.o(manager) to the Activity
 * window at full size. Handler F receives 1 on that path, and -1 when the packet lacks a usable
 * banner or when the message is what=20.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.rentanix.adlib.AdlibConfig;
import com.rentanix.adlib.AdlibManager;
import com.rentanix.adlib.AdlibPopView;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopViewHandler extends Handler {
    private final Context context;
    private final int left;
    private final int top;

    public PopViewHandler(AdlibManager manager, Context context, int left, int top) {
    	this.manager = manager;
    	this.context = context;
    	this.left = left;
    	this.top = top;
    }

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ) {
        case 10: {
            JSONObject packet = (JSONObject) msg.obj;	// packet in packet
            String bannerUrl = null;
            int bWidth = 0;
            int bHeight = 0;
            // The close flag defaults to "Y" and is read in its own try, so a missing flag does
            // not block the banner.
            String autoClose = "Y";
            try {
                bannerUrl = packet.getString("banner");
                bWidth = packet.getInt("width");
                bHeight = packet.getInt("height");
            } catch(JSONException e) {
            }

            try {
                autoClose = packet.getString("close");
            } catch(Exception ignore) {
            }

            try {
                long showtime = packet.getLong("duration"); // 보여지는 시간을 얻는다
                // A zero, negative or missing duration leaves manager.C unchanged. For example, 5
                // sets it to 5000.
                if(showtime>0){
                    manager.C = showtime*1000;
                }
            } catch(Exception ignore) {
            }

            if( bannerUrl != null && bWidth != 0 && bHeight != 0 ) {

                if( AdlibConfig.c() ) {
                    Log.d("ADLIBr", "Received Adlib Pop.");
                }

                manager.y = context;
                manager.z = false;

                // The new view is handed to the manager's two-argument static a first, so
                // AdlibManager.o(manager) can be attached to the window a few lines below.
                AdlibManager.a(manager, (new AdlibPopView(context
            			, bWidth
            			, bHeight
            			, bannerUrl
            			, left
            			, top
            			, manager.A
            			, manager.B
            			, manager.D
            			, manager.E
            			, autoClose
                		, manager))
            		);
                // F hears of success before the view is attached. The context must be an Activity,
                // or the cast below throws.
                if(manager.F!=null) manager.F.sendEmptyMessage(1);

                ((Activity) context).getWindow().addContentView(AdlibManager.o(manager)
                	    , new RelativeLayout.LayoutParams(  RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                	    );
            } else {
                if(manager.F!=null) manager.F.sendEmptyMessage(-1);
            }

            break;
        }
        case 20: {
            if(manager.F!=null) manager.F.sendEmptyMessage(-1);
            break;
        }
        }
    }
    
    final AdlibManager manager;
}
