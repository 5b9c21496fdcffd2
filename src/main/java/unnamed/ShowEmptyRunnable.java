/*
 * Posted by FeedLoader when no ids are followed: hides the list and the progress bar and shows the
 * empty view, on the handler's thread.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.fragment.StorysFragment;

class ShowEmptyRunnable implements Runnable {
    final FeedLoader loader;

    ShowEmptyRunnable(FeedLoader loader) {
        this.loader = loader;
    }

    public void run() {
        StorysFragment.getPullListView(loader.fragment).setVisibility(View.GONE);
        StorysFragment.getEmptyView(loader.fragment).setVisibility(View.VISIBLE);
        StorysFragment.getProgressBar(loader.fragment).setVisibility(View.GONE);
    }
}
