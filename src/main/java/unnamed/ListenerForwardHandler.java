/*
 * Relays slot results, which arrive as a String in msg.obj, to the manager's handler q. After a
 * what=-1 it asks the manager to continue by calling a(primaryFlag, secondaryFlag).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibManager;

public final class ListenerForwardHandler extends Handler {
    private final boolean primaryFlag;
    private final boolean secondaryFlag;

    public ListenerForwardHandler(AdlibManager manager, boolean primaryFlag, boolean secondaryFlag) {
    	this.manager = manager;
    	this.primaryFlag = primaryFlag;
    	this.secondaryFlag = secondaryFlag;
    }

    @Override
    public void handleMessage(Message msg) {
        String slotId = (String)msg.obj;

        switch(msg.what) {
        case 1: {
            if( manager.q != null ) {
                manager.q.sendMessage(Message.obtain(manager.q, 1, slotId));
            }
            break;
        }
        case 8527: {
            // The result is forwarded once, and then q is set to null, so later results are
            // dropped.
            if( manager.q != null ) {
                manager.q.sendMessage(Message.obtain(manager.q, 8527, slotId));
                manager.q=null;
            }
            break;
        }
        case -1: {
            if( manager.q != null ) {
                manager.q.sendMessage(Message.obtain(manager.q, -1, slotId));
                // 모든 리퀘스트가 다 실패하는 경우, 슬롯정보를 제거한다
                if( AdlibManager.m(manager) >= AdlibManager.n(manager).size() ) {
                    // For example, when m(manager) is 3 and n(manager) has size 3, this sends 8526
                    // and drops q.
                    manager.q.sendEmptyMessage(8526);
                    manager.q=null;
                }
            }

            // This call runs even when q is null.
            manager.a(primaryFlag,secondaryFlag);
            break;
        }
        }
    }
    
    final AdlibManager manager;
}
