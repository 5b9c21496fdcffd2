package io.h4l.android.async;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Runs work asynchronously and passes each result to a listener through the runner's notifier.
 */
public interface Runner {

    /**
     * Execute a callable asynchronously. The result of the task is notified using the provided {@code listener}.
     */
    public <K, T> Future<T> doAsync(K key, Callable<T> selfRunnable, ResultListener<K,T> listener);

    /**
     * Execute a runnable future asynchronously. The result of the task is notified using the provided
     * {@code listener}.
     */
    public <K, T, F extends Future<T> & Runnable> F doAsync(K key, F selfRunnable, ResultListener<K,T> listener);
}
