/*
 * Contract for handing a completed Future and its key to a ResultListener.
 */
package io.h4l.android.async;

import java.util.concurrent.Future;

public interface Notifier {
    public <K, T> void notify(ResultListener<K, T> listener, K key, Future<T> future);
}
