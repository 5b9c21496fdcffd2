/*
 * Receives the image details for one story feed and copies them into the feed bean and the feed
 * table. It then starts an attachment query for the same feed and redraws the list.
 * FeedAttachmentCallback may later set isMore and redraw again. On failure nothing is changed or
 * queried.
 */
package unnamed;

import android.content.ContentValues;

import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.model.StoryImageBean;
import com.brivivio.starfont.provider.MyTables.FeedQuery;

public class FeedImageCallback4 implements ManagerCallBack
{
    final StarStoryFragment fragment;
    private final OnlyFacebookFeedBean feed;

    public FeedImageCallback4( StarStoryFragment fragment , OnlyFacebookFeedBean feed )
    {
        this.fragment = fragment;
        this.feed = feed;
    }

    @Override
    public void callBack( ApiActionType type , boolean isSuccess , Object result , Exception exception )
    {
        if ( isSuccess )
        {
            StoryImageBean bean = ( StoryImageBean ) result;
            // Only the first image in the result is used. Its source URL, height and width become
            // the feed's picture fields.
            ImageBean tempBean = bean.images.get ( 0 );
            feed.picture = tempBean.source;
            feed.pHeight = tempBean.height;
            feed.pWidth = tempBean.width;

            ContentValues values = new ContentValues ( );
            values.put ( "picture" , feed.picture );
            values.put ( "pictureHeight" , feed.pHeight );
            values.put ( "pictureWidth" , feed.pWidth );
            // Updates the row whose feedId equals this feed's id, using the column names picture,
            // pictureHeight and pictureWidth for the values set above.
            fragment.getContext ( ).getContentResolver ( ).update ( FeedQuery.CONTENT_URI , values , "feedId = ? " ,
                new String[] { feed.id } );

            // This callback is passed as the parent so the attachment callback can reach the same
            // fragment and its adapter.
            StarStoryFragment.getStarManager ( fragment ).getFeedImagesByAttachment ( feed.id , new FeedAttachmentCallback ( this ,
                feed ) );

            fragment.mAdapter.notifyDataSetChanged ( );
        }
    }
}
