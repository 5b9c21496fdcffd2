/*
 * Adapter that splits a completed Future into separate success and failure callbacks, calling
 * finished before either of them.
 */
package io.h4l.android.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class Outcome<K, T> implements ResultListener<K,T> {
    @Override
    public final void onResult(K key, Future<T> completedFuture) {
        assert completedFuture.isDone();
        finished(key);
        try {
            // The future is expected to be done, so get returns at once. An ExecutionException is
            // unwrapped so that failed receives the task's own exception.
            succeeded(key, completedFuture.get());
        } catch (InterruptedException e) {
            failed(key, e);
        } catch (CancellationException e) {
            failed(key, e);
        } catch (ExecutionException e) {
            failed(key, e.getCause());
        }
    }

    protected void finished(K key) {
        // NOOP
    }
    protected abstract void failed(K key, Throwable failureCause);
    protected abstract void succeeded(K key, T value);
}
