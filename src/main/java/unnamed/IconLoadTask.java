/*
 * Passes url and body to d.b and expects a JSON object with "icon", "w" and "h", plus optional
 * "on" (default "N"), "param" (default "") and "data". When AdlibConfig.a(context, icon) is false,
 * it hands data, icon, w and h to config.a; otherwise it calls AdlibConfig.a(context, icon, w, h).
 * The same check is then repeated, and only a true result sends message 10 to successHandler,
 * carrying a JSON object of icon, on and param. Every failure sends -1 to errorHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class IconLoadTask implements Runnable {
	final AdlibConfig	config;
	private final String	url;
	private final UrlEncodedFormEntity	body;
	private final Handler errorHandler;
	private final Context context;
	private final Handler successHandler;

	public IconLoadTask(AdlibConfig config, String url, UrlEncodedFormEntity body, Handler handler2, Context context, Handler handler) {
		this.config = config;
		this.url = url;
		this.body = body;
		this.errorHandler = handler2;
		this.context = context;
		this.successHandler = handler;
	}

	@Override
	public final void run() {
		try {
			String res = com.rentanix.adlib.d.b(this.url, this.body);
			if (res == null) {
				this.errorHandler.sendEmptyMessage(-1);
				return;
			}
			
			JSONObject obj;
			String icon;
			// A response that is not JSON, or that lacks "icon", is reported as an error at once.
			try {
				obj = new JSONObject(res);
				icon = obj.getString("icon");
			} catch (Exception e) {
				this.errorHandler.sendEmptyMessage(-1);
				return;
			}
			
			// Missing "on" or "param" keys fall back to defaults instead of failing.
			String on="N";
			try {
				on = obj.getString("on");
			} catch (Exception e) {
			}
			String param="";
			try {
				param = obj.getString("param");
			} catch (Exception e) {
			}
			// A missing or non-integer "w" or "h" throws into the outer catch, which sends -1.
			int w = obj.getInt("w");
			int h = obj.getInt("h");
			if (!AdlibConfig.a(this.context, icon)) {
				// "data" is read only on this branch, so it may be absent when the icon check
				// already passes.
				String data = obj.getString("data");
				this.config.a(this.context, data, icon, w, h);
			}
			else {
				AdlibConfig.a(this.context, icon, w, h);
			}
			// Repeats the check so that success is reported only if the branch above left the icon
			// in place.
			if (!AdlibConfig.a(this.context, icon)) {
				this.errorHandler.sendEmptyMessage(-1);
				return;
			}
			JSONObject iconInfo = new JSONObject();

			iconInfo.put("icon", icon);
			iconInfo.put("on", on);
			iconInfo.put("param", param);

			// The message targets successHandler with code 10, and the new JSON object is carried
			// as msg.obj.
			Message m = Message.obtain(this.successHandler, 10, iconInfo);
			this.successHandler.sendMessage(m);
		} catch (Exception e) {
			try {
				this.errorHandler.sendEmptyMessage(-1);
				return;
			} catch (Exception e2) {
				this.errorHandler.sendEmptyMessage(-1);
			}
		}
	}
}
