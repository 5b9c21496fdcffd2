/*
 * Same like-check handling as for FeedStoryAdapter2 rows, here for StoryAdapter rows. The answer
 * sets the bean's isLiked, then the like image and text color of the row captured when the request
 * was built. The pressed drawables mark a liked post and the plain ones a post that is not liked.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphMultiResult;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.StoryAdapter;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

/**
 * Receives the FQL answer to "does the current user like this post" and draws the row's like
 * state.
 */
public class LikeStatusCallback implements Request.Callback {
    /**
     * Only its context is used, to resolve the color state lists.
     */
    final StoryAdapter adapter;
    private final OnlyFacebookFeedBean bean;
    private final StoryViewHolder holder;

    public LikeStatusCallback(StoryAdapter adapter, OnlyFacebookFeedBean bean, StoryViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onCompleted(Response response) {
        // Exceptions are swallowed, so a failed check reports nothing to the caller.
        try {
            // A row from the answer means liked (2), none means not liked (1). Any failure leaves
            // isLiked at 0, so the next bind asks again.
            if (response.getGraphObjectAs(GraphMultiResult.class).getData().size() > 0) {
                bean.isLiked = 2;
                holder.likeImageView.setImageResource(R.drawable.story_card_like_widget_p);
                holder.likeTextView.setTextColor(adapter.getContext().getResources().getColorStateList(R.drawable.story_card_font_color_p));
            } else {
                bean.isLiked = 1;
                holder.likeImageView.setImageResource(R.drawable.story_card_like_widget);
                holder.likeTextView.setTextColor(adapter.getContext().getResources().getColorStateList(R.drawable.story_card_font_color));
            }
        } catch (Exception e) {
        }
    }
}
