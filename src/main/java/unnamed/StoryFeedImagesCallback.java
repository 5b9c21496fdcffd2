/*
 * Manager callback for a post's attachments. On success, each media entry of the first result
 * becomes an ImageBean tied to the post by its id and is added to the post. The post's images are
 * then stored through DBManager and the fragment's list redraws. A failure leaves the post
 * unchanged.
 */
package unnamed;

import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.AttachmentBean;
import com.brivivio.starfont.model.ImageBean;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;
import com.brivivio.starfont.provider.DBManager;

/**
 * Adds a post's attached photos to it as images, stores them and redraws the list.
 */
public class StoryFeedImagesCallback implements ManagerCallBack {
    final StorysFragment2 fragment;
    private final OnlyFacebookFeedBean feed;

    public StoryFeedImagesCallback(StorysFragment2 fragment, OnlyFacebookFeedBean feed) {
        this.fragment = fragment;
        this.feed = feed;
    }

    @Override
    public void callBack(ApiActionType type, boolean isSuccess, Object data, Exception error) {
        if (!isSuccess) {
            return;
        }
        // Only the first entry's media is read.
        for (AttachmentBean.Media media : ((AttachmentBean) data).data.get(0).attachment.media) {
            ImageBean image = new ImageBean();
            image.object_id = media.photo.fbid;
            image.pid = media.photo.pid;
            image.page_story_id = feed.id;
            feed.images.add(image);
        }
        // The whole images list is stored, including any images the post already held.
        if (feed.images.size() > 0) {
            DBManager.putPictures(fragment.getContext().getContentResolver(), feed.images);
        }
        // Runs after every successful answer, even one with no media.
        fragment.mAdapter.notifyDataSetChanged();
    }
}
