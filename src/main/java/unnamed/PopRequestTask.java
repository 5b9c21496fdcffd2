/*
 * Passes url and body to d.b and sends the outcome to handler. It sends message 10 carrying the
 * parsed JSONObject when its "res" field equals "1". It sends message 20 for a null response, text
 * that does not parse, any other "res" value, or an exception. Debug lines under tag "ADLIBr" are
 * logged only when AdlibConfig.q() is true.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONObject;

public final class PopRequestTask implements Runnable {
	final AdlibConfig config;
	private final String url;
	private final UrlEncodedFormEntity body;
	private final Handler handler;
	
	public PopRequestTask(AdlibConfig config, String url, UrlEncodedFormEntity body, Handler handler) {
		this.config = config;
		this.url = url;
		this.body = body;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			if (AdlibConfig.q()) {
				Log.d("ADLIBr", "Request Adlib Pop.");
			}
			String jsonString = com.rentanix.adlib.d.b(url, body);
			
			if (jsonString == null) {
				if (AdlibConfig.q()) {
					Log.d("ADLIBr", "Failed Adlib Pop.");
				}
				// On the failure paths, a null handler simply means no message is sent.
				if (this.handler != null) 
				this.handler.sendEmptyMessage(20);
				return;
			}
			JSONObject obj; 
			try {
				obj = new JSONObject(jsonString);
			} catch (Exception e) {
				if (AdlibConfig.q()) {
					Log.d("ADLIBr", "Failed Adlib Pop.");
				}
				if (this.handler != null) 
				this.handler.sendEmptyMessage(20);
				return;
			}
			
			// getString throws when "res" is missing, and the outer catch turns that into message
			// 20. A numeric 1 also becomes the string "1" and counts as success.
			if (!obj.getString("res").equals("1")) {
				if (AdlibConfig.q()) {
					Log.d("ADLIBr", "Failed Adlib Pop. - No Ads.");
				}
				if (this.handler != null) 
				this.handler.sendEmptyMessage(20);
				return;
			}
			// The JSONObject travels as msg.obj, so the receiver must cast it back.
			Message m = Message.obtain(this.handler, 10, obj);
			this.handler.sendMessage(m);
			return;
		} catch (Exception e) {
			if (AdlibConfig.q()) {
				Log.d("ADLIBr", "Failed Adlib Pop.");
			}
			if (this.handler != null) 
			this.handler.sendEmptyMessage(20);
			return;
		}
	}

}
