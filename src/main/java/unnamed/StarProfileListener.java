/*
 * Casts a Volley reply to StarProfile and reports it to the star manager's callback as a success,
 * or as a failure with no data when it is null.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarProfile;

public class StarProfileListener implements Response.Listener<Object> {
        final StarManager manager;
        public StarProfileListener(StarManager manager) { this.manager = manager; }

        @Override
        public void onResponse(Object response) {
            // The request must be parsed as a StarProfile; a reply of another type throws
            // ClassCastException here.
            final StarProfile profile = (StarProfile) response;
            if (profile != null) {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, true, profile, null);
            } else {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, null, null);
            }
        }
    }
