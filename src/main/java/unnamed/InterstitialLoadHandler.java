/*
 * Routes load messages. what=10 calls the manager's static five-argument a with the stored
 * context, size and listener. what=20 sends an empty what=-1 to the listener when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;

public final class InterstitialLoadHandler extends Handler {
    private final Context context;
    private final int width;
    private final int height;
    private final Handler listener;

    public InterstitialLoadHandler(AdlibManager manager, Context context, int width, int height, Handler listener) {
    	this.manager = manager;
    	this.context = context;
    	this.width = width;
    	this.height = height;
    	this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch( msg.what ) {
        case 10: {
        	// The message payload is not read here; only the values stored at construction are
        	// passed.
        	AdlibManager.a(manager, context, width, height, listener);
            break;
        }
        case 20: {
            if( listener!= null ) {
            	listener.sendEmptyMessage(-1);
            }
            break;
        }
        }
    }
    
    final AdlibManager manager;
}
