/*
 * Supplies Notifier instances: either one shared BasicNotifier or a new HandlerNotifier bound to a
 * given Handler.
 */
package io.h4l.android.async;

import android.os.Handler;

import unnamed.BasicNotifier;
import unnamed.HandlerNotifier;

public final class Notifiers {
    private static final Notifier defaultNotifier = new BasicNotifier();

    public static Notifier newThreadSpecificNotifier(Handler uiThreadHandler) {
        // A null handler is rejected here with a NullPointerException, so it is never stored.
        if (uiThreadHandler == null) throw new NullPointerException("handler was null");
        return new HandlerNotifier(uiThreadHandler);
    }

    public static Notifier basicNotifier() {
        return defaultNotifier;
    }

    private Notifiers() {throw new AssertionError("no instantiation");}
}
