/*
 * Holds the views of one StoryAdapter row: the poster's picture and texts; the text, picture, link
 * and video sections; the count and action bars; and the like image and text that
 * LikeStatusCallback repaints.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.adapter.StoryAdapter;

/**
 * Views of one StoryAdapter row. pictureViewPager is an ImageView, as the adapter casts it.
 */
public class StoryViewHolder {
    /**
     * The adapter that built this holder.
     */
    final StoryAdapter adapter;

    public StoryViewHolder(StoryAdapter adapter) {
        this.adapter = adapter;
    }

    public ProfilePictureView profilePictureView;
    public TextView fromView, timeView, textView, infoTextView, linkTitle, linkDesc, likePrefix, commentCountView,
            likeTextView;
    public ViewGroup textLayout, pictureLayout, linkLayout, videoLayout, linkPicture, countLayout, likeButton,
            shareButton, commentButton;
    public ImageView pictureViewPager, linkPictureView, linkTypeImageView, likeImageView;
}
