/*
 * Outcome of the StorysFragment2 refresh task. succeeded reloads the newest page, failed only
 * logs, and finished stops the swipe spinner.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.fragment.StorysFragment2;

import io.h4l.android.async.Outcome;

/**
 * Ends a pull-to-refresh of StorysFragment2; on success it reloads the first page of stories.
 */
public class StoryRefreshCallback extends Outcome<Void, Void> {
    final StorysFragment2 fragment;

    public StoryRefreshCallback(StorysFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void finished(Void key) {
        // The refresh counts as done whether it succeeded or failed.
        CgUtility.putPrefBooleanValue(fragment.getContext(), "feeds_refresh", true);
        // Without this, the pull-to-refresh spinner would keep turning.
        StorysFragment2.getSwipeRefreshLayout(fragment).setRefreshing(false);
    }

    @Override
    protected void succeeded(Void key, Void result) {
        // Null asks for the newest page, as the first load does.
        StorysFragment2.requestFeeds(fragment, null);
    }

    @Override
    protected void failed(Void key, Throwable cause) {
        CgLog.e(getClass(), "refresh failed : " + cause);
    }
}
