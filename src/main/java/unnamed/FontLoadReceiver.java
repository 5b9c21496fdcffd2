/*
 * Reloads the purchased font for the fragment's star and applies it to the story list. It looks up
 * the purchase by the star's facebookId and loads a Typeface from the purchase's linkUrl through
 * FontManager. With no purchase it clears the typeface. Either way, the result is then handed to
 * the adapter and the list is redrawn.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivio.starfont.adapter.StoryAdapter2;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.provider.DBManager;

public class FontLoadReceiver extends BroadcastReceiver {
    final StarStoryFragment2 fragment;

    public FontLoadReceiver(StarStoryFragment2 fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        StarStoryFragment2.setPurchaseFontFor(fragment, DBManager.getPurchaseFontById(fragment.getContext().getContentResolver(), StarStoryFragment2.starOf(fragment).facebookId));
        if (StarStoryFragment2.purchaseFontOf(fragment) != null) {
            StarStoryFragment2.setTypefaceFor(fragment, FontManager.getFont(fragment.getContext(), StarStoryFragment2.purchaseFontOf(fragment).linkUrl));
        } else {
            StarStoryFragment2.setTypefaceFor(fragment, null);
        }
        // The typeface is kept on the fragment even when no adapter exists yet.
        if (fragment.mAdapter != null) {
            ((StoryAdapter2) fragment.mAdapter).setTypeface(StarStoryFragment2.typefaceOf(fragment));
            fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
