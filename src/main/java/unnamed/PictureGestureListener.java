/*
 * Listens for gestures on the picture screen and acts only on a single tap, asking the hosting
 * PictureActivity to update its button visibility. The other gestures do nothing. Every method
 * that returns a value returns false, so no event is reported as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.activity.PictureActivity;
import com.brivivio.starfont.fragment.PictureFragment;

public class PictureGestureListener implements GestureDetector.OnGestureListener
{
    final PictureFragment fragment;

    public PictureGestureListener( PictureFragment fragment )
    {
        this.fragment = fragment;
    }
    
    
    @Override
    public boolean onDown( MotionEvent event )
    {
        return false;
    }

    @Override
    public boolean onFling( MotionEvent e1 , MotionEvent e2 , float velocityX , float velocityY )
    {

        return false;
    }

    @Override
    public void onLongPress( MotionEvent event )
    {

    }

    @Override
    public boolean onScroll( MotionEvent e1 , MotionEvent e2 , float distanceX , float distanceY )
    {
        return false;
    }

    @Override
    public void onShowPress( MotionEvent event )
    {

    }

    /**
     * The fragment must be attached to a PictureActivity, or the cast in this method fails.
     */
    @Override
    public boolean onSingleTapUp( MotionEvent event )
    {
        CgLog.e ( getClass( ) , "onSingleTapUp" );
        ( ( PictureActivity ) fragment.getActivity ( ) ).setButtonVisibility ( );
        
        return false;
    }
}
