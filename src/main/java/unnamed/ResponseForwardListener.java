/*
 * Forwards any reply, null included, to the login manager's callback as a success under its
 * current action type. Nothing happens if no callback is set.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.LoginManager;

public class ResponseForwardListener implements Response.Listener<Object> {
        final LoginManager manager;

        public ResponseForwardListener(LoginManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResponse(Object response) {
            if (manager.mCallback != null)
                manager.mCallback.callBack(manager.mActionType, true, response, null);
        }
    }
