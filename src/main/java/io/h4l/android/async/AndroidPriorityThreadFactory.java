/*
 * Builds threads whose work is wrapped in a PriorityRunnable carrying one fixed priority value,
 * which the constructor checks against the range -19 to 20.
 */
package io.h4l.android.async;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

import unnamed.PriorityRunnable;

public class AndroidPriorityThreadFactory implements ThreadFactory {
    public static final int MAX_PRIORITY_VALUE = 20;
    public static final int MIN_PRIORITY_VALUE = -19;
    private final int priority;

    public AndroidPriorityThreadFactory(int priority) {
        // Both bounds are inclusive: 20 and -19 are accepted, while 21 or -20 throw.
        if (priority > MAX_PRIORITY_VALUE || priority < MIN_PRIORITY_VALUE)
            throw new IllegalArgumentException("priority out of range: " + priority);
        this.priority = priority;
    }

    public static AndroidPriorityThreadFactory newBackgroundThreadFactory() {
        return new AndroidPriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(new PriorityRunnable(priority, r));
    }
}
