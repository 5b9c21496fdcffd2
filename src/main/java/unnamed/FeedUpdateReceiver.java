/*
 * Receives a broadcast carrying an updated feed and copies its like state into the matching item
 * of the story list. Items are matched by id. Only isLiked and the total like count are copied,
 * and the list is redrawn even when no item matched.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

public class FeedUpdateReceiver extends BroadcastReceiver
{
    final StarStoryFragment fragment;

    public FeedUpdateReceiver( StarStoryFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive( Context context , Intent intent )
    {
        // The updated feed comes in the "welmerix" extra. It must carry an id and like counts, or
        // the match below throws.
        OnlyFacebookFeedBean bean = ( OnlyFacebookFeedBean ) intent.getSerializableExtra ( "welmerix" );
        
        // The loop stops at the first item whose id matches. A later item with a duplicate id
        // keeps its old like values. Each list item must be an OnlyFacebookFeedBean or the cast
        // fails.
        for ( Object o : fragment.mAdapter.getListItems ( ) )
        {
            OnlyFacebookFeedBean tempBean = ( OnlyFacebookFeedBean ) o;
            if ( tempBean.id.equals ( bean.id ) )
            {
                tempBean.isLiked = bean.isLiked;
                tempBean.likes.summary.total_count = bean.likes.summary.total_count;
                break;
            }
        }
        fragment.mAdapter.notifyDataSetChanged ( );
    }
}
