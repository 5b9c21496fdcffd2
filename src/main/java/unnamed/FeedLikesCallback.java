/*
 * Completion handler for the like-status query fired while a FeedStoryAdapter row is bound. It
 * writes the answer onto the post's bean and restyles the row's like icon and text to match.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphMultiResult;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.FeedStoryAdapter;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

/**
 * Receives the FQL answer to "does the current user like this post" and draws the row's like
 * state.
 */
public class FeedLikesCallback implements Request.Callback {
    final FeedStoryAdapter adapter;
    private final OnlyFacebookFeedBean bean;
    /**
     * These are the views of the row as it was when the query started; the answer restyles them
     * when it arrives.
     */
    private final FeedStoryViewHolder holder;

    public FeedLikesCallback(FeedStoryAdapter adapter, OnlyFacebookFeedBean bean, FeedStoryViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            // A row from the answer means liked (2), none means not liked (1). Any failure leaves
            // isLiked at 0, so the next bind asks again.
            if (response.getGraphObjectAs(GraphMultiResult.class).getData().size() > 0) {
                bean.isLiked = 2;
                holder.likeIconView.setImageResource(R.drawable.like_blue);
                // Both colours come from color state lists stored as drawable resources: the blue
                // one when liked and the gray one when not.
                holder.likeTextView.setTextColor(adapter.getContext().getResources().getColorStateList(R.drawable.color_2a6d82));
            } else {
                bean.isLiked = 1;
                holder.likeIconView.setImageResource(R.drawable.like_gray);
                holder.likeTextView.setTextColor(adapter.getContext().getResources().getColorStateList(R.drawable.color_a6a6a6));
            }
        } catch (Exception e) {
        }
    }
}
