/*
 * Fetches a close-button image into a "pop_button/" folder under AdlibConfig.b(context) and
 * reports the result to the handler. It sends message 10 when config.a returns true, and 20 when
 * it returns false or anything throws.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.rentanix.adlib.AdlibConfig;

import java.io.File;

public final class CloseButtonDownloader implements Runnable {
	final AdlibConfig config;
	private final int buttonType;
	private final Context context;
	private final Handler handler;
	
	public CloseButtonDownloader(AdlibConfig config, Context applicationContext, int buttonType, Handler handler) {
		this.config = config;
		this.context = applicationContext;
		this.buttonType = buttonType;
		this.handler = handler;
	}

	@Override
	public void run() {
		String base = new StringBuilder(String.valueOf(AdlibConfig.b(this.context))).append("pop_button/").toString();
		// The folder is created before the file is passed to config.a; an existing folder is left
		// unchanged.
		new File(base).mkdirs();

		String imgName;
		// Only button type 22 selects "close_bk.png"; every other value, including 0, falls back
		// to "close_wh.png".
		if (this.buttonType == 22)
			imgName = "close_bk.png";
		else {
			imgName = "close_wh.png";
		}
		// The file name is appended directly to the string from AdlibConfig.f(AdlibConfig.p()),
		// with no separator added.
		String imgUrl = new StringBuilder(String.valueOf(AdlibConfig.f(AdlibConfig.p()))).append(imgName).toString();
		try {
			File imgFile = new File(new StringBuilder(String.valueOf(base)).append(imgName).toString());
			if (!this.config.a(imgUrl, imgFile)){
				throw new Exception();
			}
			handler.sendEmptyMessage(10);
		} catch (Exception e) {
			handler.sendEmptyMessage(20);
		}
	}
}
