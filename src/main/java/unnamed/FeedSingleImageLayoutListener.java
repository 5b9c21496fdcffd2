/*
 * One-time layout listener for a FeedStoryAdapter row with one image. Once the row has been
 * measured, it works out where the image starts below the text and gives the single image view
 * square layout params at that top.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.brivivio.starfont.adapter.FeedStoryAdapter;
import com.brivivio.starfont.model.ImageBean;

/**
 * Sizes the single image (square) below the story text once the row has been laid out.
 */
public class FeedSingleImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeedStoryAdapter adapter;
    private final FeedStoryViewHolder holder;
    private final ImageBean image;

    public FeedSingleImageLayoutListener(FeedStoryAdapter adapter, FeedStoryViewHolder holder, ImageBean image) {
        this.adapter = adapter;
        this.holder = holder;
        this.image = image;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Runs once: the top is kept on the bean, so later binds size the view at once.
        holder.imageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Example: a text container top of 40, a text height of 120 and a padding of 16 give a top
        // of 176 for the image.
        image.top = holder.textContainer.getTop() + holder.textView.getHeight()
                + FeedStoryAdapter.getExtendedPadding(adapter);
        // layoutSquareWithTopOf builds the view's new params from the computed top.
        holder.singleImageView.setLayoutParams(FeedStoryAdapter.layoutSquareWithTopOf(adapter, holder.singleImageView, image.top));
    }
}
