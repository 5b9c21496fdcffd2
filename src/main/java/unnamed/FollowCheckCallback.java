/*
 * Runs after the followed-stars query that FollowClickListener makes while the fragment is busy.
 * On success it looks the star up in the follow table. When found, it switches the toggle to
 * unfollow, broadcasts follow-event, marks the star's temp feed with true and hides the loading
 * view. When not found, it asks the star manager to follow the star. On failure it skips both
 * paths.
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

class FollowCheckCallback implements ManagerCallBack
{
    final FollowClickListener parent;
    private final StarBean bean;

    FollowCheckCallback( FollowClickListener parent , StarBean bean )
    {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void callBack( ApiActionType type , boolean success , Object result , Exception exception )
    {
        if ( success )
        {
            Cursor hasFollowCursor =
                parent.fragment.getContext ( ).getContentResolver ( ).query ( FollowQuery.CONTENT_URI , null , "facebookId = ? " ,
                    new String[] { bean.facebookId } , null );

            if ( hasFollowCursor != null && hasFollowCursor.moveToFirst ( ) )
            {
                StarStoryFragment.getFollowToggle ( parent.fragment ).setBackgroundResource ( R.drawable.btn_star_unfollow );

                Intent intent = new Intent ( "follow-event" );
                parent.fragment.getContext ( ).sendBroadcast ( intent );

                StarStoryFragment.getStarManager ( parent.fragment ).setStarTempFeed ( bean , true );

                // The loading view can be null, so it is checked before it is hidden.
                if ( StarStoryFragment.getLoadingView ( parent.fragment ) != null )
                {
                    StarStoryFragment.getLoadingView ( parent.fragment ).setVisibility ( View.GONE );
                }
            }
            else
            {
                StarStoryFragment.getStarManager ( parent.fragment ).hasFollowStar ( bean );
            }
        }

        // Runs on success and failure alike. This undoes the disable that FollowClickListener
        // applies when the tap begins.
        StarStoryFragment.getFollowToggle ( parent.fragment ).setEnabled ( true );
    }

}
