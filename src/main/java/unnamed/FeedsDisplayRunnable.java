/*
 * When run on the handler, hands a finished page to the fragment's updateView; the outcome is kept
 * only for its fragment.
 */
package unnamed;

import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.model.OnlyFacebookFeeds;

class FeedsDisplayRunnable implements Runnable {
    final FeedsOutcome outcome;
    private final OnlyFacebookFeeds feeds;

    FeedsDisplayRunnable(FeedsOutcome outcome, OnlyFacebookFeeds feeds) {
        this.outcome = outcome;
        this.feeds = feeds;
    }

    public void run() {
        StorysFragment.updateView(outcome.fragment, feeds);
    }
}
