package unnamed;

import com.rentanix.adlib.AdlibConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AssetDownloadTask implements Runnable {
	final AdlibConfig config;
	private final String json;
	private final String dir;
	/**
	 * Counts entries that passed both the directory check and config.a. It is compared with the
	 * array length to decide whether the page is built.
	 */
	private int successCount;
	AssetDownloadTask(AdlibConfig config, String json, String dir) {
		this.config = config;
		this.json = json;
		this.dir = dir;
		this.successCount = 0;
	}

	/**
	 * Both paths are made canonical, so ".." segments are resolved, and the file must then start
	 * with the base plus a separator. With base "/a/b", the id "../c" resolves to "/a/c" and
	 * fails, and the added separator also stops "/a/bc" from matching.
	 */
	private boolean isInsideDir(File file) throws IOException {
		String base = new File(this.dir).getCanonicalPath();
		String path = file.getCanonicalPath();
		return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

	@Override
	public final void run() {
			FileOutputStream fos = null;
			try
			{
				JSONArray jsonFiles = new JSONArray(this.json);
				for (int i = 0; i < jsonFiles.length(); i++) {
					JSONObject file = (JSONObject) jsonFiles.get(i);
					String filename = (String)file.get("id");
					String url = (String)file.get("url");
					if (url.indexOf("?")<0) url += "?";
					url+="&ver="+AdlibConfig.o();
						
					try {
						File localFile = new File(new StringBuilder(String.valueOf(this.dir)).append(filename).toString());
						// An id that leaves the directory, or a false result from config.a, skips
						// only that entry. The loop continues, but the count stays short, so no
						// page is built.
						if (!isInsideDir(localFile)) {
							throw new Exception();
						}
						if (!this.config.a(url, localFile)){
							throw new Exception();
						}
						this.successCount += 1;
					} catch (Exception e) {
						
					}
				}
				// An empty array gives 0 == 0, so the page step still runs.
				if (this.successCount == jsonFiles.length()) {
					String htmlKey = new StringBuilder(String.valueOf(this.dir)).append("m.html").toString();
					File okfile = null;
					try {
						String html = AdlibConfig.g(htmlKey);
						File[] files = new File(this.dir).listFiles(new PrefixFilenameFilter(this.config, "i"));
						// Point each #name# placeholder at the downloaded local file
						for (int i = 0; i < files.length; i++) {
							String p = ((File)files[i]).getAbsolutePath();
							html = html.replace("#" + files[i].getName() + "#", "file://" + p);
						}
						String appid = this.config.c("api");
						// An empty "api" value leaves the #APPID# placeholder in the page.
						if (!appid.equals("")) {
							html = html.replace("#APPID#", appid);
						}
						okfile = new File(new StringBuilder(String.valueOf(this.dir)).append("ok").toString());
						okfile.createNewFile();
						fos = new FileOutputStream(okfile);
						fos.write(html.getBytes());
						fos.close();
					} catch (Exception e) {
						// Removes a partly written "ok" file so it never stands for an incomplete
						// page. okfile is still null if the failure came before it was created.
						try {
							if (okfile != null) okfile.delete();
						} catch (Exception e2) {
						}
					}
						
				}
			} catch (Exception e) {
			} finally {
				try
				{
					// Closes the stream if an exception left it open after it was created.
					if (fos != null) fos.close();
				} catch (Exception e) {
				}
			}
	}
}
