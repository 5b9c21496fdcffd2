/*
 * Completion hooks for a refresh task. On success the newest page is loaded through fetchFeeds;
 * finished stores a true "feeds_refresh" preference and ends the pull-to-refresh animation.
 * Failures are only logged.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.fragment.StorysFragment;

import io.h4l.android.async.Outcome;

public class RefreshOutcome extends Outcome<Void, Void> {

    final StorysFragment fragment;

    public RefreshOutcome(StorysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void finished(Void pd) {
        CgUtility.putPrefBooleanValue(fragment.getContext(), "feeds_refresh", true);
        StorysFragment.getPullListView(fragment).onRefreshComplete();
    }

    @Override
    protected void succeeded(Void pd, Void result) {
        CgLog.e(getClass(), "succeeded");
        StorysFragment.getHandler(fragment).postDelayed(new NoopRunnable(this), 1500);
        // Null createdBefore asks FeedLoader for the newest page.
        StorysFragment.fetchFeeds(fragment, (String)null);
    }

    @Override
    protected void failed(Void pd, Throwable exception) {
        CgLog.e(getClass(), "Failed to download list of subreddits"
                + exception.getMessage());
    }
}
