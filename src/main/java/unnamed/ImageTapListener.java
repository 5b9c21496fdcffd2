/*
 * Passes single taps on a pager photo to the click listener held by StroyImagePagerAdapter,
 * logging the tapped view's id first. Taps are dropped while that listener is null.
 */
package unnamed;

import android.view.View;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.adapter.StroyImagePagerAdapter;
import com.brivivio.starfont.ui.PhotoViewAttacher.OnViewTapListener;

public class ImageTapListener implements OnViewTapListener
{

    final StroyImagePagerAdapter adapter;

    public ImageTapListener( StroyImagePagerAdapter adapter )
    {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap( View view , float x , float y )
    {
        if ( StroyImagePagerAdapter.accessTapListener ( adapter ) != null )
        {
            CgLog.e ( getClass( ) , "mClickListener : " + view.getId ( ) );
            StroyImagePagerAdapter.accessTapListener ( adapter ).onClick ( view );
        }
    }
}
