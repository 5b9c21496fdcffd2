/*
 * On message 2, takes a JSON string from msg.obj and builds a directory path from config.h() plus
 * the sub-directory and a trailing slash. It creates that directory, then starts an
 * AssetDownloadTask on a new thread with the JSON and the path.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import java.io.File;

public final class AssetDownloadHandler extends Handler {
	final AdlibConfig config;
	private final String subDir;
	public AssetDownloadHandler(AdlibConfig config, String subDir) {
		super();
		this.config = config;
		this.subDir = subDir;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 2:
				String json = (String)msg.obj;
				// The trailing slash matters because AssetDownloadTask appends file names straight
				// onto this path: if h() gives "/x/" and subDir is "ad1", the result is "/x/ad1/".
				String dir = new StringBuilder(String.valueOf(this.config.h())).append(this.subDir).toString()+"/";
				// The directory is created before the task starts, so the task can write into it
				// at once. An existing directory is left as it is.
				new File(dir).mkdirs();
				Thread t = new Thread(new AssetDownloadTask(this.config, json, dir));
				t.start();
			default:
				break;
		}
	}
}
