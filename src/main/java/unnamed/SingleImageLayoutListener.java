/*
 * Positions the single image of a StoryAdapter2 row once layout has run and the header and message
 * sizes are known.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.model.ImageBean;

/**
 * Sizes the single image (square) below the message once the row has been laid out.
 */
public class SingleImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StoryAdapter2 adapter;
    private final StoryViewHolder2 holder;
    private final ImageBean bean;

    public SingleImageLayoutListener(StoryAdapter2 adapter, StoryViewHolder2 holder, ImageBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Removed first, so the listener acts once per registration instead of resizing the image
        // on every layout pass.
        holder.actionBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // top is the header's top plus the message height plus the page spacing; it is kept in the
        // bean as well as used here.
        bean.top = holder.headerLayout.getTop() + holder.messageText.getHeight()
                + StoryAdapter2.accessPageSpacing(adapter);
        holder.imageView.setLayoutParams(StoryAdapter2.accessFitSquareWithTop(adapter, holder.imageView, bean.top));
    }
}
