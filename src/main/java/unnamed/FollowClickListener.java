/*
 * Handles taps on the star follow toggle. The tap needs both a network and a logged-in user.
 * Without login, it marks the fragment busy, sets the pending Facebook action to LOGIN and opens
 * the login dialog. When logged in, the busy flag picks the path: busy re-checks through
 * FollowCheckCallback, otherwise the local follow table decides between unfollowing at once and
 * querying through FollowAddCallback. Busy is cleared afterwards.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.CommentsActivity.FBActionType;
import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;
import com.brivivio.starfont.util.MyInfo;

public class FollowClickListener implements View.OnClickListener
{

    final StarStoryFragment fragment;

    public FollowClickListener( StarStoryFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view )
    {
        // The toggle is disabled straight away to block repeat taps. FollowCheckCallback
        // turns it back on, and so does the no-network path below.
        StarStoryFragment.getFollowToggle ( fragment ).setEnabled ( false );

        if ( CgUtility.checkNetworkStatus ( fragment.getContext ( ) ) )
        {
            if ( MyInfo.load ( fragment.getContext ( ) ).isLogin )
            {
                if ( StarStoryFragment.getLoadingView ( fragment ) != null )
                {
                    StarStoryFragment.getLoadingView ( fragment ).setVisibility ( View.VISIBLE );
                }

                // The star comes from the tapped view's tag, so the toggle must carry a StarBean
                // tag or the cast fails.
                final StarBean bean = ( StarBean ) view.getTag ( );
                Cursor c =
                    fragment.getContext ( ).getContentResolver ( ).query ( FollowQuery.CONTENT_URI , FollowQuery.PROJECTION ,
                        "facebookId = ? " , new String[] { bean.facebookId } , null );

                // The login branch below sets busy. So a first tap while logged out opens the
                // dialog, and the next tap after logging in takes this path. That path checks the
                // follow state through getFollowingsStars instead of trusting the local table.
                if ( StarStoryFragment.isBusy ( fragment ) )
                {
                    StarStoryFragment.getStarManager ( fragment ).getFollowingsStars ( new FollowCheckCallback ( this , bean ) );
                }
                else
                {
                    // A row for this facebookId means the star is followed, so the tap unfollows.
                    // The analytics event and the follow icon come before the manager call.
                    if ( c != null && c.moveToFirst ( ) )
                    {
                        GoogleAnalyticsEvent.StarDetailUnfollow ( fragment.getContext ( ) , bean.name );
                        StarStoryFragment.getFollowToggle ( fragment ).setBackgroundResource ( R.drawable.btn_star_follow2 );
                        StarStoryFragment.getStarManager ( fragment ).hasUnFollowStar ( bean );
                    }
                    else
                    {
                        // For a star not yet followed, FollowAddCallback checks the table again
                        // after the list query and follows the star only if it is still absent.
                        StarStoryFragment.getStarManager ( fragment ).getFollowingsStars ( new FollowAddCallback ( this , bean ) );

                        if ( c != null )
                        {
                            c.close ( );
                        }
                    }
                }
                // Cleared on both logged-in paths, so the next tap uses the local table unless a
                // new login is requested.
                StarStoryFragment.setBusy ( fragment , false );
            }
            else
            {
                StarStoryFragment.setBusy ( fragment , true );
                // Records LOGIN as the pending Facebook action before the dialog opens. The
                // fragment's context must be a BaseActivity for the cast on the next line.
                fragment.mFBActionType = FBActionType.LOGIN;
                ( ( BaseActivity ) fragment.getContext ( ) ).showDialog ( DialogType.LOGIN , view );
            }
        }
        else
        {
            // Without a network the toggle is enabled again so the user can retry.
            StarStoryFragment.getFollowToggle ( fragment ).setEnabled ( true );
            CgToaster.show ( fragment.getContext ( ) , R.string.toast_network_unavailable );
        }
    }
}
