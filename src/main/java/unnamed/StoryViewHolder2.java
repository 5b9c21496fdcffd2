/*
 * Holds public view fields for one story row, grouped with the StoryAdapter2 the holder was made
 * for. Nothing in the class sets the views, so whoever builds the holder must assign them before
 * other code reads them. ImageLayoutListener and PagerLayoutListener read headerLayout,
 * messageText and actionBar to resize imageView or imagePager. LikeResultCallback sets
 * likeButtonIcon and likeText.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.adapter.StoryAdapter2;

public class StoryViewHolder2
{
    final StoryAdapter2 adapter;

    public StoryViewHolder2( StoryAdapter2 adapter )
    {
        this.adapter = adapter;
    }

    public ImageView likeIcon;

    public ProfilePictureView profilePicture;
    public TextView nameText;

    public ViewGroup headerLayout;

    public TextView likesLabel;
    public TextView timeText;

    public ViewGroup mediaContainer;

    public FrameLayout imageFrame;
    public ViewPager imagePager;

    public TextView messageText;

    public LinearLayout actionBar;

    public ViewGroup likesLayout;
    public ViewGroup commentsLayout;

    public TextView likesCountText;
    public TextView commentsCountText;

    public ViewGroup shareLayout;

    public ImageView likeButtonIcon;

    public ImageView commentIcon;

    public ImageView imageView;

    public ViewGroup likeLayout;

    public ViewGroup commentLayout;

    public TextView likeText;
    public TextView commentsLabel;
    public ViewGroup shareButtonLayout;

    public ViewGroup moreLayout;

}
