/*
 * Runnable that lists the directory given by AdlibConfig.b(context) and passes each entry last
 * modified at least an hour (3600000 ms) ago to AdlibConfig.a(config, file). A null or missing
 * directory does nothing, and any exception ends the run silently.
 */
package unnamed;

import android.content.Context;

import com.rentanix.adlib.AdlibConfig;

import java.io.File;
import java.util.Date;

public final class CacheCleaner implements Runnable {
	final AdlibConfig config;
	private final Context context;
	public CacheCleaner(AdlibConfig config, Context applicationContext) {
		this.config = config;
		this.context = applicationContext;
	}

	@Override
	public void run() {
		try {
			String dir = AdlibConfig.b(context);
			long now = new Date().getTime();
			if (dir != null) {
				File file = new File(dir);
				if (file.exists()) {
					File[] files = file.listFiles();
					for (int i=0; i<files.length; i++) {
						// The cutoff is inclusive: with now = 10,000,000 ms, a file stamped
						// 6,400,000 is passed on and one stamped 6,400,001 is kept.
						if (files[i].lastModified() <= (now-3600000)) {
							AdlibConfig.a(this.config, files[i]);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	
}
