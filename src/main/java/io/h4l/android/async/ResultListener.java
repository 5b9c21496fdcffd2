package io.h4l.android.async;

import java.util.concurrent.Future;

/**
 * Callback that receives a task's completed future together with its key.
 */
public interface ResultListener<K, T> {

    /**
     * This is the method that receives the result of the callable. It is called on the appropriate thread as
     * determined by the {@link io.h4l.android.async.Notifier notifier} that the callable is registered with.
     * @param key The key of the callable, this can be whatever object you want to identify for it.
     * @param completedFuture A future representing the completed task.
     */
    public void onResult(K key, Future<T> completedFuture);

}
