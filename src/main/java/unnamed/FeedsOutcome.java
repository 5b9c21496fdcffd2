/*
 * Receives the result of a feed load through the async Outcome hooks and posts it to the
 * fragment's handler as a FeedsDisplayRunnable; failures are only logged. A null result, which
 * FeedLoader returns when nothing is followed, is passed on unchanged.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.fragment.StorysFragment;
import com.brivivio.starfont.model.OnlyFacebookFeeds;

import io.h4l.android.async.Outcome;

public class FeedsOutcome extends Outcome<Void, OnlyFacebookFeeds> {

    final StorysFragment fragment;

    public FeedsOutcome(StorysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void finished(Void pd) { }

    @Override
    protected void succeeded(Void pd, OnlyFacebookFeeds result) {
        CgLog.e(getClass(), "succeeded");
        StorysFragment.getHandler(fragment).post(new FeedsDisplayRunnable(this, result));
    }

    @Override
    protected void failed(Void pd, Throwable exception) {
        CgLog.e(getClass(), "Failed to download list of subreddits"
                + exception.getMessage());
    }
}
