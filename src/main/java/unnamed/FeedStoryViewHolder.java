/*
 * Plain holder of a FeedStoryAdapter row's views. Its public fields are filled by the adapter, and
 * the callbacks and layout listeners later read them without looking the views up again.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.adapter.FeedStoryAdapter;

/**
 * Views of one FeedStoryAdapter row, looked up once when the row is inflated.
 */
public class FeedStoryViewHolder {
    final FeedStoryAdapter adapter;

    public FeedStoryViewHolder(FeedStoryAdapter adapter) {
        this.adapter = adapter;
    }

    public ProfilePictureView profilePictureView;
    /**
     * The layout listeners read textView's height, together with textContainer's top, to place the
     * images.
     */
    public TextView nameView, timeView, textView, linkMessageView, linkTextView, likesCountView, commentsCountView, likeTextView;
    public ViewGroup textContainer, imageContainer, linkContainer, linkLayout, linkPictureContainer, likesContainer,
            commentsContainer, likeButton, shareButton;
    /**
     * FeedLikesCallback restyles likeIconView, while the single-image callbacks and layout
     * listeners use singleImageView.
     */
    public ImageView singleImageView, linkPictureView, videoIconView, likeIconView;
    public FrameLayout imageFrame;
    /**
     * The layout listeners register on imageLayout's view tree observer and remove themselves
     * after one pass.
     */
    public LinearLayout imageLayout;
    public ViewPager imagePager;
}
