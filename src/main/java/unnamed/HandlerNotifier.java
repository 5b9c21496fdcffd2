/*
 * Notifier that moves result delivery onto the handler's thread. Paired with ExecutorRunner, it
 * brings finished background futures back to that thread.
 */
package unnamed;

import java.util.concurrent.Future;

import android.os.Handler;

import io.h4l.android.async.Notifier;
import io.h4l.android.async.ResultListener;

/**
 * Tells the listener on the handler's thread.
 */
public class HandlerNotifier implements Notifier {
    private final Handler handler;

    public HandlerNotifier(Handler handler) {
        this.handler = handler;
    }

    @Override
    public <K, T> void notify(final ResultListener<K, T> listener, final K key, final Future<T> future) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener receives the future itself and reads the value or the failure from
                // it.
                listener.onResult(key, future);
            }
        });
    }
}
