/*
 * After a successful refresh, asks the StarStoryFragment to update its follow state through the
 * static updateFollowState hook. Failed refreshes are ignored.
 */
package unnamed;

import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;

public class RefreshCallback2 implements ManagerCallBack
{

    final StarStoryFragment fragment;

    public RefreshCallback2( StarStoryFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void callBack( ApiActionType type , boolean success , Object result , Exception exception )
    {
        if ( success )
        {
            StarStoryFragment.updateFollowState ( fragment );
        }
    }
}
