/*
 * Passes ad-load results to the object held in adView.d on this handler's thread: message 1 calls
 * onReceiveAd, message -1 calls onFailedToReceiveAd, and other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibAdView;

public final class AdViewListenerHandler extends Handler {
	final AdlibAdView adView;
	public AdViewListenerHandler(final AdlibAdView adView) {
		super();
		this.adView = adView;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any exception from the callback is swallowed, so a failing callback never reaches the
		// looper.
		try {
			switch (msg.what) {
			case 1:
				// adView.d is read again for each message, so if it is cleared before delivery the
				// call is skipped.
				if (this.adView.d != null) {
					this.adView.d.onReceiveAd();
				}
				break;
			case -1:
				if (this.adView.d!= null) {
					this.adView.d.onFailedToReceiveAd();
				}
				break;
		
			default:
				break;
			}
		} catch (Exception e) {
			
		}
	}
}
