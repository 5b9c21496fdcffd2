/*
 * Opens url with an ACTION_VIEW intent, so the system picks the handling app, using the context
 * returned by AdlibAndroidBridge.a(bridge).
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.rentanix.adlib.AdlibAndroidBridge;

public final class ViewUrlAction implements Runnable {
	final AdlibAndroidBridge bridge;
	private final String url;
	public ViewUrlAction(AdlibAndroidBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	@Override
	public final void run() {
		Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
		// Uri.parse runs before this try, while a failure in startActivity, such as no matching
		// activity, is ignored.
		try {
			AdlibAndroidBridge.a(this.bridge).startActivity(i);
		} catch (Exception e) {
		
		}
	}
}
