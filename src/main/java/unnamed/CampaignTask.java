/*
 * Passes url and the form body to d.b and expects a JSON array of string ids. For each id that c.d
 * returns null for, it calls config.d(id). If AdlibConfig.e(config) is true, it then stores the
 * campaign and the raw response under "campaign" and "dialog", and finally passes
 * AdlibConfig.d(config) to c.a().a. A null response or any exception ends the task silently.
 */
package unnamed;

import com.rentanix.adlib.AdlibConfig;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONArray;

public final class CampaignTask implements Runnable {
	final AdlibConfig config;
	private final String url;
	private final UrlEncodedFormEntity body;
	private final String campaign;

	public CampaignTask(final AdlibConfig config, final String url, final UrlEncodedFormEntity body, final String campaign) {
		this.config = config;
		this.url = url;
		this.body = body;
		this.campaign = campaign;
	}

	@Override
	public final void run() {
		try {
			String res = com.rentanix.adlib.d.b(this.url, this.body);
			if (res == null) {
				throw new Exception();
			}
			JSONArray array = new JSONArray(res);

			for (int i = 0; i < array.length(); i++) {
				// The cast assumes every element is a string. A non-string element throws and
				// abandons the rest of the array, including the storing step.
				String popId = (String) array.get(i);
				com.rentanix.adlib.c.a();
				if (com.rentanix.adlib.c.d(AdlibConfig.d(this.config), popId) != null)
					continue;
				this.config.d(popId);
			}
			// Storing happens only after every id has been checked, so a failure partway through
			// stores nothing.
			if (AdlibConfig.e(this.config)) {
				AdlibConfig.a(this.config, "campaign", this.campaign);
				AdlibConfig.a(this.config, "dialog", res);
			}

			com.rentanix.adlib.c.a().a(AdlibConfig.d(this.config));
		} catch (Exception e) {
		}
	}
}
