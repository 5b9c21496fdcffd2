/*
 * Handler that OpenLinkRunnable passes along with its ping URL. It reads msg.what but takes no
 * action for any message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class OpenLinkHandler extends Handler {
	final OpenLinkRunnable	owner;

	OpenLinkHandler(final OpenLinkRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		int i=msg.what;
	}
}
