/*
 * Handles the attachment lookup that FeedImageCallback4 starts for one feed. On success, if the
 * first attachment holds more than one media item, it marks the feed as having more and refreshes
 * the fragment's list through the parent callback.
 */
package unnamed;

import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

class FeedAttachmentCallback implements ManagerCallBack
{
    final FeedImageCallback4 parent;
    private final OnlyFacebookFeedBean feed;

    FeedAttachmentCallback( FeedImageCallback4 parent , OnlyFacebookFeedBean feed )
    {
        this.parent = parent;
        this.feed = feed;
    }

    @Override
    public void callBack( ApiActionType type , boolean success , Object result , Exception exception )
    {
        if ( success )
        {
            AttachmentBean attachmentBean = ( AttachmentBean ) result;

            // Only data entry 0 is checked. For example, 3 media items set isMore and redraw the
            // list, while exactly 1 leaves the feed untouched. A failed call changes nothing.
            if ( attachmentBean.data.get ( 0 ).attachment.media.size ( ) > 1 )
            {
                feed.isMore = true;
                parent.fragment.mAdapter.notifyDataSetChanged ( );
            }
        }
    }
}
