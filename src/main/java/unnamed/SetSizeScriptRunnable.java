package unnamed;

import com.rentanix.adlib.AdlibPopView;
import com.rentanix.adlib.NonLeakingWebView;

/**
 * Pushes the pop view's width and height into its web page by loading a javascript: URL that calls
 * setWidthAndHeight. For example, 320 and 50 give setWidthAndHeight(320,50).
 */
public final class SetSizeScriptRunnable implements Runnable {
    public SetSizeScriptRunnable(AdlibPopView.AndroidBridge bridge) {
    	this.bridge = bridge;
    }

    @Override
    public void run() {
        // Any exception, such as a reference that cannot be resolved, is swallowed, and nothing is
        // loaded.
        try {
            if (AdlibPopView.getWebView(AdlibPopView.AndroidBridge.getPopView(bridge)).get() != null) {
                ((NonLeakingWebView) AdlibPopView.getWebView(AdlibPopView.AndroidBridge.getPopView(bridge)).get()).loadUrl(
                "javascript:setWidthAndHeight(" + AdlibPopView.AndroidBridge.getPopView(bridge).width + "," + AdlibPopView.AndroidBridge.getPopView(bridge).height +
                ")");
            }
        } catch(Exception ignore) {
        }
    }
    
    final AdlibPopView.AndroidBridge bridge;
}
