/*
 * Runner that puts both plain callables and ready-made futures on the executor, then reports each
 * one through the notifier after it has run. The future returned to the caller is the same object
 * the executor runs, so callers can wait on it or cancel it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import io.h4l.android.async.Notifier;
import io.h4l.android.async.ResultListener;
import io.h4l.android.async.Runner;

/**
 * Runs each task on the executor, then hands the completed future to the notifier.
 */
public class ExecutorRunner implements Runner {
    private final Executor executor;
    private final Notifier notifier;

    public ExecutorRunner(Executor executor, Notifier notifier) {
        this.executor = executor;
        this.notifier = notifier;
    }

    @Override
    public <K, T> Future<T> doAsync(K key, Callable<T> callable, ResultListener<K, T> listener) {
        // Wrapping the callable in a FutureTask keeps its result or exception inside the future
        // instead of letting it escape run.
        return doAsync(key, new FutureTask<T>(callable), listener);
    }

    @Override
    public <K, T, F extends Future<T> & Runnable> F doAsync(final K key, final F task, final ResultListener<K, T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                // This runs only after task.run returns, so the future passed on is already done,
                // whether it succeeded, failed or was cancelled.
                notifier.notify(listener, key, task);
            }
        });
        return task;
    }
}
