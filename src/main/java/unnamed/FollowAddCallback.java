/*
 * Runs after FollowClickListener asks for the followed stars when the tapped star was not found
 * locally. It checks the follow table for the star's facebookId. If a row exists, the toggle shows
 * the unfollow state, a follow-event broadcast is sent and the loading view is hidden. If not, it
 * records an analytics follow event and asks the star manager to follow the star.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.MyTables.FollowQuery;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

class FollowAddCallback implements ManagerCallBack
{
    final FollowClickListener parent;
    private final StarBean bean;

    FollowAddCallback( FollowClickListener parent , StarBean bean )
    {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void callBack( ApiActionType type , boolean success , Object result , Exception exception )
    {
        // The success flag is not read, so success and failure lead to the same check. Only the
        // local follow table decides.
        Cursor hasFollowCursor =
            parent.fragment.getContext ( ).getContentResolver ( ).query ( FollowQuery.CONTENT_URI , null , "facebookId = ? " ,
                new String[] { bean.facebookId } , null );

        if ( hasFollowCursor != null && hasFollowCursor.moveToFirst ( ) )
        {
            StarStoryFragment.getFollowToggle ( parent.fragment ).setBackgroundResource ( R.drawable.btn_star_unfollow );

            Intent intent = new Intent ( "follow-event" );
            parent.fragment.getContext ( ).sendBroadcast ( intent );

            // The loading view can be null, so it is checked before it is hidden.
            if ( StarStoryFragment.getLoadingView ( parent.fragment ) != null )
            {
                StarStoryFragment.getLoadingView ( parent.fragment ).setVisibility ( View.GONE );
            }
        }
        else
        {
            GoogleAnalyticsEvent.StarDetailFollow ( parent.fragment.getContext ( ) , bean.name );
            StarStoryFragment.getStarManager ( parent.fragment ).hasFollowStar ( bean );
        }
    }

}
