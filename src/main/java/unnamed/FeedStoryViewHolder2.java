/*
 * Plain holder of a FeedStoryAdapter2 row's views. Its public fields are filled by the adapter and
 * are reused on rebind without another lookup.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.adapter.FeedStoryAdapter2;

/**
 * Views of one FeedStoryAdapter2 row, looked up once when the row is inflated.
 */
public class FeedStoryViewHolder2 {
    final FeedStoryAdapter2 adapter;

    public FeedStoryViewHolder2(FeedStoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    public ProfilePictureView profilePictureView;
    /**
     * The text views cover the header, message, link block, counts and the label of the like
     * button.
     */
    public TextView nameText, timeText, messageText, moreText, linkMessageText, linkDescriptionText, likeCountText,
            commentCountText, likeText;
    public ViewGroup photoLayout, pictureLayout, linkLayout, linkContentLayout, linkPictureLayout, countsLayout,
            likeButtonLayout, commentButtonLayout, shareButtonLayout;
    /**
     * pictureImage and linkPictureImage receive downloaded images; videoIcon and likeIcon are
     * state markers.
     */
    public ImageView pictureImage, linkPictureImage, videoIcon, likeIcon;
}
