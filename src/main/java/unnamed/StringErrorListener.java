/*
 * Turns any Volley error into a failure report to the star manager's callback. The report carries
 * the Facebook id given at construction rather than the error itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.StarManager;

public class StringErrorListener implements Response.ErrorListener {
        private final String facebookId;
        final StarManager manager;

        public StringErrorListener(StarManager manager, String facebookId) {
            this.manager = manager;
            this.facebookId = facebookId;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, false, facebookId, null);
        }
    }
