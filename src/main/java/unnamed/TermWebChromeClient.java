/*
 * A WebChromeClient for the terms web screen whose progress callback only passes the new value to
 * the default implementation.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brivivio.starfont.activity.TermWebActivity;

public class TermWebChromeClient extends WebChromeClient {
	final TermWebActivity activity;

	public TermWebChromeClient(TermWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
