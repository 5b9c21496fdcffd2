/*
 * Passes each Facebook session status change unchanged to the given BaseFragment through its
 * static callSessionStateChange hook. This includes the session, its new state and any exception,
 * so the fragment handles the state itself.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;
import com.brivivio.starfont.fragment.BaseFragment;

public class FacebookSessionCallback2 implements StatusCallback
{

    final BaseFragment fragment;

    public FacebookSessionCallback2( BaseFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void call( Session session , SessionState state , Exception exception )
    {
        BaseFragment.callSessionStateChange ( fragment , session , state , exception );
    }
}
