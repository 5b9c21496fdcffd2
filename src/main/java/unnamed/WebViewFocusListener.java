/*
 * Touch listener that gives the touched view focus on press and release. It returns false so the
 * view still handles the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.rentanix.adlib.AdlibNoZoomWebView;

/** webview touch 됐을 때 풀포커스를 잡아주기 위해 사용 */
public final class WebViewFocusListener implements View.OnTouchListener {
    public WebViewFocusListener(AdlibNoZoomWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Moves and other actions leave focus unchanged.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }

        return false;
    }
    
    final AdlibNoZoomWebView webView;
}
