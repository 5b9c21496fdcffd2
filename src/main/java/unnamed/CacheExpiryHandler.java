/*
 * For any message, calls AdlibConfig.b(config) once more than an hour has passed since the time
 * returned by AdlibConfig.a(config). The message content is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import java.util.Date;

public final class CacheExpiryHandler extends Handler {
	final AdlibConfig	config;

	public CacheExpiryHandler(AdlibConfig config) {
		super();
		this.config = config;
	}

	@Override
	public final void handleMessage(Message msg) {
		long now = new Date().getTime();
		// The test is strictly greater, so exactly 3600000 ms elapsed does not trigger the call.
		if (now - AdlibConfig.a(config) > 3600000) {
			AdlibConfig.b(config);
		}
	}
}
