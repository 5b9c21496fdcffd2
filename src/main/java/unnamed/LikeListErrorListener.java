/*
 * On any Volley error for the likes request, reports a failure with no data to the callback given
 * at construction, not to the manager's own callback. The report is tagged with the manager's
 * current action type.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivivio.starfont.http.BaseManager;
import com.brivivio.starfont.http.StarManager;

public class LikeListErrorListener implements Response.ErrorListener {

        private final BaseManager.ManagerCallBack callback;
        final StarManager manager;

        public LikeListErrorListener(StarManager manager, BaseManager.ManagerCallBack callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // No null check is made here, so the callback passed in must be non-null.
            callback.callBack(manager.mActionType, false, null, null);
        }
    }
