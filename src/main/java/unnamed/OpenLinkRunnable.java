/*
 * If pingUrl is set, passes it to a new d instance's a method together with an OpenLinkHandler,
 * and then opens url. Link type "www" starts AdlibWebBrowserActivity with extras "url" and type 1;
 * any other type sends an ACTION_VIEW intent for the parsed URI. Both use the context from
 * AdlibAndroidBridge.a(bridge).
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentanix.adlib.AdlibAndroidBridge;
import com.rentanix.adlib.AdlibWebBrowserActivity;

public final class OpenLinkRunnable implements Runnable {
	final AdlibAndroidBridge	bridge;
	private final String url;
	private final String linkType;
	private final String pingUrl;
	
	public OpenLinkRunnable(final AdlibAndroidBridge bridge, final String pingUrl, final String linkType, final String url) {
		this.bridge = bridge;
		this.pingUrl = pingUrl;
		this.linkType = linkType;
		this.url = url;
	}

	@Override
	public final void run() {
		// Both null and empty ping URLs skip the ping step.
		if (this.pingUrl != null && !this.pingUrl.equals("")) {
			new com.rentanix.adlib.d(new OpenLinkHandler(this)).a(this.pingUrl, null);
		}

		// linkType must be non-null; a null value throws here, before any activity starts.
		if (linkType.equals("www")) {
			Intent i = new Intent(AdlibAndroidBridge.a(bridge), AdlibWebBrowserActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", this.url);
			bundle.putInt("type", 1);
			i.putExtras(bundle);
			// A failed start, such as no activity matching the intent, is dropped.
			try {
				AdlibAndroidBridge.a(bridge).startActivity(i);
			} catch (Exception e) {
				
			}
		}
		else {
			Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
			try {
				AdlibAndroidBridge.a(bridge).startActivity(i);
			} catch (Exception e) {
				
			}
		}
	}
}
