/*
 * Reloads the star's purchased font when a broadcast arrives and pushes it to the story list. It
 * looks up the purchase by the star's facebookId. The font id is the last path segment of the
 * purchase's linkUrl, and the typeface is loaded through FontManager. With no purchase the
 * typeface is set to null. The result is stored on the fragment, handed to the adapter and the
 * list is redrawn.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.brivivio.starfont.adapter.StoryAdapter;
import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.provider.DBManager;

public class FontChangeReceiver extends BroadcastReceiver
{
    final StarStoryFragment fragment;

    public FontChangeReceiver( StarStoryFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive( Context context , Intent intent )
    {
        StarStoryFragment.setPurchaseFont ( fragment , DBManager.getPurchaseFontById ( fragment.getContext ( ).getContentResolver ( ) ,
            StarStoryFragment.getStarBean ( fragment ).facebookId ) );

        if ( StarStoryFragment.getPurchaseFont ( fragment ) != null )
        {
            // The id is the text after the last slash. For example, a linkUrl of a/b/f12 gives
            // f12. With no slash, lastIndexOf returns -1, so the whole string is used.
            String id =
                StarStoryFragment.getPurchaseFont ( fragment ).linkUrl.substring ( StarStoryFragment.getPurchaseFont ( fragment ).linkUrl.lastIndexOf ( "/" ) + 1 );
            StarStoryFragment.setTypeface ( fragment , FontManager.getFont ( fragment.getContext ( ) , id ) );
        }
        else
        {
            StarStoryFragment.setTypeface ( fragment , ( Typeface ) null );
        }

        // The adapter may not exist yet. The typeface is still kept on the fragment, and the
        // adapter must be a StoryAdapter for the cast to work.
        if ( fragment.mAdapter != null )
        {
            ( ( StoryAdapter ) fragment.mAdapter ).setTypeface ( StarStoryFragment.getTypeface ( fragment ) );

            fragment.mAdapter.notifyDataSetChanged ( );
        }
    }
}
