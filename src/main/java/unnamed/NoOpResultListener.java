/*
 * Fulfils the ResultListener contract while doing nothing when a future completes, whatever its
 * key.
 */
package unnamed;

import java.util.concurrent.Future;

import io.h4l.android.async.ResultListener;

/**
 * A listener that ignores every result.
 */
public class NoOpResultListener implements ResultListener {
    @Override
    public void onResult(Object key, Future completedFuture) {
    }
}
