/*
 * Keeps link navigation and back-key presses inside the terms screen's WebView.
 */
package unnamed;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivivio.starfont.activity.TermWebActivity;

public class TermWebViewClient extends WebViewClient {
	final TermWebActivity activity;

	public TermWebViewClient(TermWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads every requested URL into the activity's WebView and returns true, so links open
		// there rather than in an external browser.
		TermWebActivity.getWebView(activity).loadUrl(url);
		return true;
	}
	
	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		// Back steps through page history while there is any; otherwise the key goes to the
		// default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && TermWebActivity.getWebView(activity).canGoBack()) {
			// back button
			TermWebActivity.getWebView(activity).goBack();
			return true;
		} else {
			return super.shouldOverrideKeyEvent(view, event);
		}
	}

}
