/*
 * For message 2, hands the string carried in msg.obj to config.b on this handler's thread. Other
 * message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

public final class ConfigUpdateHandler2 extends Handler {
	final AdlibConfig	config;

	public ConfigUpdateHandler2(AdlibConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// The cast requires msg.obj to be a String whenever code 2 is sent.
			String res = (String) msg.obj;
			this.config.b(res);
			
		default:
			break;
		}
	}
}
