/*
 * Writes a list of feeds to the database with DBManager.putFeeds, using the content resolver of
 * the fragment's activity.
 */
package unnamed;

import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.provider.DBManager;

import java.util.List;

public class FeedSaveTask implements Runnable
{
    final StarStoryFragment fragment;
    private final List feeds;

    public FeedSaveTask( StarStoryFragment fragment , List asList )
    {
        this.fragment = fragment;
        this.feeds = asList;
    }

    @Override
    public void run( )
    {
        // The write is skipped when the fragment is not attached to an activity, since there is
        // then no resolver to hand to putFeeds.
        if ( fragment.getActivity ( ) != null )
        {
            DBManager.putFeeds ( fragment.getActivity ( ).getContentResolver ( ) , feeds );
        }
    }
}
