/*
 * Adapter from Facebook's session status callback to a static handler on the activity. It holds no
 * logic of its own.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.brivivio.starfont.activity.BaseActivity;

/**
 * Session callback of the activity's UiLifecycleHelper; every state change, errors included,
 * goes to the activity unchanged.
 */
public class FacebookSessionCallback implements Session.StatusCallback {
    final BaseActivity activity;

    public FacebookSessionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        // Session, state and exception are passed on together, exactly as they were received.
        BaseActivity.callSessionStateChange(activity, session, state, exception);
    }
}
