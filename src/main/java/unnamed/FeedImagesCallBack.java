/*
 * Handles the result of an attachment request for one feed. On success it makes an ImageBean for
 * each media entry of the first attachment, ties it to the feed by id, appends it to the feed's
 * image list, stores that list through DBManager and redraws the fragment's adapter.
 */
package unnamed;

import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.model.AttachmentBean.Media;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.provider.DBManager;

public class FeedImagesCallBack implements ManagerCallBack {
    private final OnlyFacebookFeedBean feed;
    final StarStoryFragment2 fragment;

    public FeedImagesCallBack(StarStoryFragment2 fragment, OnlyFacebookFeedBean feed) {
        this.fragment = fragment;
        this.feed = feed;
    }

    public void callBack(ApiActionType apiActionType, boolean success, Object obj, Exception exception) {
        // On failure nothing changes, and the adapter is not redrawn either.
        if (!success) {
            return;
        }
        AttachmentBean attachment = (AttachmentBean) obj;
        // Only the first data entry is read, so the result must be an AttachmentBean with at least
        // one entry.
        for (Media media : attachment.data.get(0).attachment.media) {
            ImageBean image = new ImageBean();
            image.object_id = media.photo.fbid;
            image.pid = media.photo.pid;
            image.page_story_id = feed.id;
            feed.images.add(image);
        }

        // The whole feed.images list is written, including images that were already in it before
        // this call.
        if (feed.images.size() > 0) {
            DBManager.putPictures(fragment.getContext().getContentResolver(), feed.images);
        }
        fragment.mAdapter.notifyDataSetChanged();
    }
}
