/*
 * Accepts a Volley response for EtcManager and discards it without notifying the manager's
 * callback.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.EtcManager;

public class EtcEmptyListener implements Response.Listener<Object> {

    final EtcManager etcManager;

    public EtcEmptyListener(EtcManager etcManager) {
        this.etcManager = etcManager;
    }

    public void onResponse(Object response) {
    }
}
