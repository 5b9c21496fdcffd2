package unnamed;

import com.rentanix.adlib.AdlibPopView;
import com.rentanix.adlib.NonLeakingWebView;

public final class SetSizeScriptRunnable implements Runnable {
    public SetSizeScriptRunnable(AdlibPopView.AndroidBridge bridge) {
    	this.bridge = bridge;
    }

    @Override
    public void run() {
        try {
            // g and h are joined into a script call: g = 320 and h = 50 give
            // setWidthAndHeight(320,50). Any exception, including a null reference, is swallowed.
            if (AdlibPopView.a(AdlibPopView.AndroidBridge.a(bridge)).get() != null) {
                ((NonLeakingWebView) AdlibPopView.a(AdlibPopView.AndroidBridge.a(bridge)).get()).loadUrl(
                "javascript:setWidthAndHeight(" + AdlibPopView.AndroidBridge.a(bridge).g + "," + AdlibPopView.AndroidBridge.a(bridge).h +
                ")");
            }
        } catch(Exception ignore) {
        }
    }
    
    final AdlibPopView.AndroidBridge bridge;
}
