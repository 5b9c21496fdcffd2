/*
 * Passes url and body to d.b and reads a JSON object with "ver" and "url". If ver differs from
 * config.i(), it calls config.a(url, ver) and stops. Otherwise it calls config.k(), loads the
 * ExtJar class through AdlibConfig.n, sets its public ext_located field to config.j(), and marks
 * e_2 true. Each failure path calls AdlibConfig.c(config), but only while e_2 is still false.
 */
package unnamed;

import com.rentanix.adlib.AdlibConfig;

import java.lang.reflect.Field;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class ExtJarLoadTask implements Runnable {
	final AdlibConfig config;
	private final String url;
	private final UrlEncodedFormEntity body;

	public ExtJarLoadTask(AdlibConfig config, String url, UrlEncodedFormEntity body) {
		this.config = config;
		this.url = url;
		this.body = body;
	}

	@Override
	public final void run() {
		try {
			String res = com.rentanix.adlib.d.b(url, body);
			if (res == null)
				throw new Exception();

			try {
				JSONObject obj = new JSONObject(res);
				int ver = obj.getInt("ver");
				// A different version is available: fetch it instead of loading the current one
				if (this.config.i() != ver) {
					String url = obj.getString("url");
					this.config.a(url, ver);
					return;
				}
				this.config.k();
				// A null AdlibConfig.n ends the task quietly, without the AdlibConfig.c fallback.
				if (AdlibConfig.n == null) return;
				try {
					Class dynClass = AdlibConfig.n.loadClass("com.rentanix.ormma.ExtJar");
					Field field = dynClass.getField("ext_located");
					field.set(field, this.config.j());
					// e_2 is set only after the field write succeeds, so a failed lookup leaves it
					// false.
					this.config.e_2 = true;
				} catch (Exception e2) {
					// Once e_2 is true from an earlier run, later failures no longer call
					// AdlibConfig.c.
					if (!this.config.e_2) AdlibConfig.c(this.config);
				}
			} catch (Exception e) {
				if (!this.config.e_2) AdlibConfig.c(this.config);
			}
		} catch (Exception e) {
			if (!this.config.e_2) AdlibConfig.c(this.config);
		}
	}
}
