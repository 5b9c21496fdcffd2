/*
 * Sizes a story row's single image once the row has been laid out, and runs only once. The image's
 * top offset is the header's top plus the message text height plus the adapter's page spacing.
 * That offset is stored in the bean and used to build fitted layout params for the image view.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.model.ImageBean;

public class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final StoryAdapter2 adapter;
    private final StoryViewHolder2 holder;
    private final ImageBean bean;

    public ImageLayoutListener( StoryAdapter2 adapter , StoryViewHolder2 holder , ImageBean bean )
    {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @SuppressWarnings( "deprecation" ) 
    @Override
    public void onGlobalLayout( )
    {
        // The listener removes itself from the action bar's observer first. Setting new layout
        // params causes another layout pass, which must not run this again.
        holder.actionBar.getViewTreeObserver( ).removeGlobalOnLayoutListener( this );

        // For example, a header top of 40, a message height of 120 and a spacing of 16 give a top
        // of 176.
        bean.top =
            holder.headerLayout.getTop( ) + holder.messageText.getHeight( ) + StoryAdapter2.accessPageSpacing (adapter);

        holder.imageView.setLayoutParams ( StoryAdapter2.accessFitSquareNarrowWithTop ( adapter , holder.imageView , bean.top ) );
    }
}
