/*
 * Posted by FeedLoader once at least one followed id exists; it swaps the empty view for the list
 * and leaves the progress bar as it is.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.fragment.StorysFragment;

class ShowListRunnable implements Runnable {
    final FeedLoader loader;

    ShowListRunnable(FeedLoader loader) {
        this.loader = loader;
    }

    public void run() {
        StorysFragment.getEmptyView(loader.fragment).setVisibility(View.GONE);
        StorysFragment.getPullListView(loader.fragment).setVisibility(View.VISIBLE);
    }
}
