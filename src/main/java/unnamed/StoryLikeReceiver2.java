/*
 * Same like update as StoryLikeReceiver, aimed at StorysFragment2's adapter: the bean from the
 * intent extra supplies isLiked and the like total for the first list item with the same id, then
 * the list is redrawn.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.model.OnlyFacebookFeedBean;

public class StoryLikeReceiver2 extends BroadcastReceiver {
    final StorysFragment2 fragment;

    public StoryLikeReceiver2(StorysFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra must be an OnlyFacebookFeedBean with likes.summary present, or reading its
        // total fails.
        OnlyFacebookFeedBean bean = (OnlyFacebookFeedBean)intent.getSerializableExtra("welmerix");
        // Stops at the first item with a matching id; when none matches, only the redraw happens.
        for(Object o : fragment.mAdapter.getListItems()) {
            OnlyFacebookFeedBean item = (OnlyFacebookFeedBean) o;
            if(item.id.equals(bean.id)) {
                item.isLiked = bean.isLiked;
                item.likes.summary.total_count = bean.likes.summary.total_count;
                break;
            }
        }
        fragment.mAdapter.notifyDataSetChanged();
    }
}
