/*
 * Calls the listener directly inside notify, with no handler or executor in between. The future is
 * passed on as is, so the listener calls get on it to see the result or the failure.
 */
package unnamed;

import java.util.concurrent.Future;

import io.h4l.android.async.Notifier;
import io.h4l.android.async.ResultListener;

/**
 * Tells the listener on the thread that completed the task.
 */
public class BasicNotifier implements Notifier {
    @Override
    public <K, T> void notify(ResultListener<K, T> listener, K key, Future<T> future) {
        listener.onResult(key, future);
    }
}
