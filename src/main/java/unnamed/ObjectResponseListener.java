/*
 * Passes a non-null reply object to the star manager's callback as a success. A null reply reports
 * a failure that carries the Facebook id given at construction instead of data.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;

public class ObjectResponseListener implements Response.Listener<Object> {
        private final String facebookId;
        final StarManager manager;

        public ObjectResponseListener(StarManager manager, String facebookId) {
            this.manager = manager;
            this.facebookId = facebookId;
        }

        @Override
        public void onResponse(Object response) {
            if (response != null) {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, true, response, null);
            } else {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, facebookId, null);
            }
        }
    }
