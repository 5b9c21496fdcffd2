/*
 * Posted at the start of each FeedLoader call to show the progress bar; nothing in this class
 * hides it again.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.fragment.StorysFragment;

class ShowLoadingRunnable implements Runnable {
    final FeedLoader loader;

    ShowLoadingRunnable(FeedLoader loader) {
        this.loader = loader;
    }

    public void run() {
        StorysFragment.getProgressBar(loader.fragment).setVisibility(View.VISIBLE);
    }
}
