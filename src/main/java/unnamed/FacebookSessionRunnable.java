/*
 * Passes the value returned by AppEventsLogger.c() to KeyHashHelper.logKeyHash when run.
 */
package unnamed;

import com.facebook.AppEventsLogger;

class FacebookSessionRunnable implements Runnable {
	public void run() {
		KeyHashHelper.logKeyHash(AppEventsLogger.c());
	}
}
