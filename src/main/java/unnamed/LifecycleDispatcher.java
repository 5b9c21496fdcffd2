/*
 * Receives a LifecycleDelegate and stores it in the holder. It then replays every queued
 * LifecycleAction in list order, empties the queue and hands the holder a null Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

import java.util.Iterator;
import java.util.LinkedList;

public class LifecycleDispatcher implements com.google.android.gms.dynamic.f {

    final com.google.android.gms.dynamic.a delegateHolder;

    public LifecycleDispatcher(final com.google.android.gms.dynamic.a delegateHolder) {
        this.delegateHolder = delegateHolder;
    }

    @Override
    public void a(final LifecycleDelegate lifecycleDelegate) {
        com.google.android.gms.dynamic.a.a(this.delegateHolder, lifecycleDelegate);
        // The holder's queue is cast to a LinkedList, so iteration follows insertion order. An
        // inflate queued before a create runs first.
        final Iterator<LifecycleAction> iterator = ((LinkedList<LifecycleAction>) com.google.android.gms.dynamic.a
                .a(this.delegateHolder)).iterator();
        while (iterator.hasNext()) {
            // Each action is given the delegate read back from the holder, which is the one stored
            // just above.
            iterator.next().notifyDelegate(com.google.android.gms.dynamic.a.b(this.delegateHolder));
        }
        // The queue is cleared after the loop, so these actions do not replay again on a later
        // delegate.
        com.google.android.gms.dynamic.a.a(this.delegateHolder).clear();
        com.google.android.gms.dynamic.a.a(this.delegateHolder, (Bundle) null);
    }
}
