/*
 * Forwards each Facebook session status change, unchanged, to the activity through a static method
 * of BaseActivity, which does all the handling.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.brivivio.starfont.activity.BaseActivity;

/**
 * Session callback of the activity's logins; every state change, errors included, goes to the
 * activity unchanged.
 */
public class SessionStatusListener implements Session.StatusCallback {
    /**
     * The activity whose session changes this listener reports.
     */
    final BaseActivity activity;

    public SessionStatusListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        BaseActivity.callSessionStateChange(activity, session, state, exception);
    }
}
