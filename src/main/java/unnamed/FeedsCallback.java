/*
 * Outcome listener for the feed load, keyed by Void. A success is reposted onto the fragment's
 * handler before delivery, while a failure is handled right where it is reported.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.model.OnlyFacebookFeeds;

import io.h4l.android.async.Outcome;

/**
 * Receives the page built by LoadFeedsTask and hands it to the fragment on its handler's thread.
 */
public class FeedsCallback extends Outcome<Void, OnlyFacebookFeeds> {
    final StorysFragment2 fragment;

    public FeedsCallback(StorysFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void succeeded(Void key, final OnlyFacebookFeeds result) {
        // result is null when no stars are followed; the fragment receives it as is.
        StorysFragment2.getHandler(fragment).post(() -> StorysFragment2.deliverFeeds(fragment, result));
    }

    @Override
    protected void failed(Void key, Throwable cause) {
        // Failures are only logged; the list is left as it was.
        CgLog.e(getClass(), "feeds load failed : " + cause);
    }
}
