/*
 * Static entry points that run tasks off the caller's thread and report results through a
 * Notifier. Every executor created here uses one shared factory whose threads run at Android's
 * background priority. Both doAsync helpers create a new single-thread executor on each call and
 * delegate to an ExecutorRunner, so each task gets its own executor.
 */
package io.h4l.android.async;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import unnamed.ExecutorRunner;

public final class Async {

    private Async() {
        throw new AssertionError();
    }

    private static final ThreadFactory threadFactory = AndroidPriorityThreadFactory.newBackgroundThreadFactory();

    public static <K, T, F extends Future<T> & Runnable> F doAsync(K key, F futureTask, ResultListener<K, T> listener, Notifier listenerNotifier) {
        return Async.newRunner(Executors.newSingleThreadExecutor(threadFactory), listenerNotifier).doAsync(key, futureTask, listener);
    }

    public static <K, T> Future<T> doAsync(K key, Callable<T> callable, ResultListener<K, T> listener, Notifier listenerNotifier) {
        return Async.newRunner(Executors.newSingleThreadExecutor(threadFactory), listenerNotifier).doAsync(key, callable, listener);
    }

    public static Runner newRunner(Executor executor, Notifier listenerNotifier) {
        // These null checks run before the ExecutorRunner is built, so a null argument fails at
        // this call with a NullPointerException.
        if (executor == null)
            throw new NullPointerException("executor was null");
        if (listenerNotifier == null)
            throw new NullPointerException("notifier was null");
        return new ExecutorRunner(executor, listenerNotifier);
    }

    public static Runner newThreadPoolRunner(Notifier listenerNotifier) {
        return Async.newRunner(Executors.newCachedThreadPool(threadFactory), listenerNotifier);
    }

}
