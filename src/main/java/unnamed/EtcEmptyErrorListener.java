/*
 * Ignores Volley errors for EtcManager requests: no toast, no log and no callback, so failures
 * pass silently.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.EtcManager;

public class EtcEmptyErrorListener implements Response.ErrorListener {

    final EtcManager etcManager;

    public EtcEmptyErrorListener(EtcManager etcManager) {
        this.etcManager = etcManager;
    }

    public void onErrorResponse(VolleyError error) {
    }

}
