/*
 * Handles a Graph user lookup. A returned user is passed, together with the login manager, to
 * handleFacebookUser, while a null user reports a login failure to the manager's callback.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.brivivio.starfont.http.LoginManager;

public class LoginUserCallback implements Request.GraphUserCallback {
        public LoginUserCallback(LoginManager manager) {
            this.manager = manager;
        }

        final LoginManager manager;

        @Override
        public void onCompleted(final GraphUser user, Response response) {
            if (user != null) {
                LoginManager.handleFacebookUser(manager, user);
            } else {
                if (manager.mCallback != null)
                    manager.mCallback.callBack(manager.mActionType, false, null, null);
            }
        }
    }
