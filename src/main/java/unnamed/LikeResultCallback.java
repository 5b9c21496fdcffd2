/*
 * Handles the Graph response for one feed's like state and updates both the bean and the row's
 * like views. A non-empty data list sets isLiked to 2 with the like icon and its text color list.
 * An empty list sets it to 1 with the liked icon and the other color list.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphMultiResult;
import com.brivivio.starfont.R;
import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

public class LikeResultCallback implements Request.Callback
{

    final StoryAdapter2 adapter;
    private final OnlyFacebookFeedBean bean;
    private final StoryViewHolder2 holder;

    public LikeResultCallback( StoryAdapter2 adapter , OnlyFacebookFeedBean bean , StoryViewHolder2 holder )
    {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onCompleted( Response response )
    {
        // Any exception thrown while reading the response or setting the views is caught. The bean
        // and the views then keep whatever state they had reached.
        try
        {
            GraphMultiResult multiResult = response.getGraphObjectAs ( GraphMultiResult.class );
            // Only whether data exists counts, not its contents. For example, one entry gives 2
            // and zero entries give 1.
            if ( multiResult.getData ( ).size ( ) > 0 )
            {
                bean.isLiked = 2;
                holder.likeButtonIcon.setImageResource ( R.drawable.btn_facebook_feed_like );
                holder.likeText.setTextColor ( adapter.getContext ( ).getResources ( ).getColorStateList ( R.drawable.text_5e88c6_666666 ) );

            }
            else
            {
                bean.isLiked = 1;
                holder.likeButtonIcon.setImageResource ( R.drawable.btn_facebook_feed_liked );
                holder.likeText.setTextColor ( adapter.getContext ( ).getResources ( ).getColorStateList ( R.drawable.text_999999_666666 ) );
            }
        }
        catch ( Exception e )
        {}
    }

}
