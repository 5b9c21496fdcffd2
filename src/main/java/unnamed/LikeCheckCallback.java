/*
 * Turns the answer of a like-check request into the stored like state of one feed bean and the
 * icon and text color of its FeedStoryAdapter2 row. The bean, the holder and the adapter are
 * captured when the request is built. onCompleted writes isLiked before painting the views, so the
 * bean and the row show the same state.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphMultiResult;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.FeedStoryAdapter2;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

/**
 * Receives the FQL answer to "does the current user like this post" and draws the row's like
 * state.
 */
public class LikeCheckCallback implements Request.Callback {
    /**
     * Used only for its context, to look up the color state lists.
     */
    final FeedStoryAdapter2 adapter;
    private final OnlyFacebookFeedBean bean;
    private final FeedStoryViewHolder2 holder;

    public LikeCheckCallback(FeedStoryAdapter2 adapter, OnlyFacebookFeedBean bean, FeedStoryViewHolder2 holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onCompleted(Response response) {
        // Exceptions are swallowed here, so a failed check reports nothing to the caller.
        try {
            // A row from the answer means liked (2), none means not liked (1). Any failure leaves
            // isLiked at 0, so the next bind asks again.
            if (response.getGraphObjectAs(GraphMultiResult.class).getData().size() > 0) {
                bean.isLiked = 2;
                holder.likeIcon.setImageResource(R.drawable.like_check_04);
                holder.likeText.setTextColor(adapter.getContext().getResources().getColorStateList(R.drawable.color_EB1A69));
            } else {
                bean.isLiked = 1;
                holder.likeIcon.setImageResource(R.drawable.like_check_02);
                holder.likeText.setTextColor(adapter.getContext().getResources().getColorStateList(R.drawable.color_aaaaaa));
            }
        } catch (Exception e) {
        }
    }
}
