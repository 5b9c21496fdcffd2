/*
 * Starts an ACTION_VIEW intent for url through the context returned by
 * AdlibAndroidBridge.a(bridge), and the system chooses the app. Exceptions from startActivity are
 * swallowed, so run never fails because of them.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.rentanix.adlib.AdlibAndroidBridge;

public final class ViewUrlTask implements Runnable {
	private final String url;
	final AdlibAndroidBridge bridge;
	public ViewUrlTask(final AdlibAndroidBridge bridge, final String url) {
		this.bridge = bridge;	
		this.url = url;
	}

	@Override
	public final void run() {
	
		Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		try {
			AdlibAndroidBridge.a(this.bridge).startActivity(urlIntent);
		} catch (Exception e) {
			
		}
	}
}
