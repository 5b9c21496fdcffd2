/*
 * Copies one changed item's like state into the fragment's list. The changed OnlyFacebookFeedBean
 * arrives as a serializable extra. The first list item with an equal id takes its isLiked value
 * and total like count, and the adapter is then redrawn.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

import java.util.Iterator;

public class LikeUpdateReceiver extends BroadcastReceiver {
    final StarStoryFragment2 fragment;

    public LikeUpdateReceiver(StarStoryFragment2 fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        OnlyFacebookFeedBean changed = (OnlyFacebookFeedBean) intent.getSerializableExtra("welmerix");
        for (Iterator iterator = fragment.mAdapter.getListItems().iterator(); iterator.hasNext(); ) {
            OnlyFacebookFeedBean item = (OnlyFacebookFeedBean) iterator.next();
            if (item.id.equals(changed.id)) {
                item.isLiked = changed.isLiked;
                item.likes.summary.total_count = changed.likes.summary.total_count;
                break;
            }
        }

        // Redraws even when no item matched.
        fragment.mAdapter.notifyDataSetChanged();
    }
}
