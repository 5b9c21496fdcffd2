/*
 * Does the same one-time top-offset calculation as ImageLayoutListener for a story row. Instead of
 * the single image view, it resizes the image pager with the adapter's wide-fit params, and stores
 * the offset in the bean.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.model.ImageBean;

public class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final StoryAdapter2 adapter;
    private final StoryViewHolder2 holder;
    private final ImageBean bean;

    public PagerLayoutListener( StoryAdapter2 adapter , StoryViewHolder2 holder , ImageBean bean )
    {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @SuppressWarnings( "deprecation" ) 
    @Override
    public void onGlobalLayout( )
    {
        // The listener removes itself first, so the pager's new layout params, which trigger
        // another layout pass, do not call it again.
        holder.actionBar.getViewTreeObserver( ).removeGlobalOnLayoutListener( this );

        // The offset is header top plus message height plus page spacing. For example, 40, 120 and
        // 16 give 176.
        bean.top =
            holder.headerLayout.getTop( ) + holder.messageText.getHeight( ) + StoryAdapter2.accessPageSpacing ( adapter );

        holder.imagePager.setLayoutParams ( StoryAdapter2.accessFitWideWithTop ( adapter , holder.imagePager , bean.top ) );
    }
}
