/*
 * Detects scrolls on the star story list. An upward scroll hides the purchase button, and any
 * other direction shows it. The height reported by OnScrollDetector is passed to the fragment's
 * static hide and show helpers.
 */
package unnamed;

import android.content.Context;

import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.ui.OnScrollDetector;

public class StoryScrollDetector extends OnScrollDetector
{


    final StarStoryFragment fragment;

    public StoryScrollDetector( StarStoryFragment fragment , Context context )
    {
        super ( context );
        this.fragment = fragment;
    }

    @Override
    public void onDetect( boolean isUp , int height )
    {
        if ( isUp )
        {
            StarStoryFragment.hidePurchaseButton ( fragment , height );
        }
        else
        {
            StarStoryFragment.showPurchaseButton ( fragment , height );
        }
        
        
    }
}
