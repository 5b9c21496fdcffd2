/*
 * Wraps a task so that it runs with a chosen Android thread priority.
 */
package unnamed;

import android.os.Process;

/**
 * Sets the thread's priority, then runs the task.
 */
public class PriorityRunnable implements Runnable {
    private final int priority;
    private final Runnable runnable;

    public PriorityRunnable(int priority, Runnable runnable) {
        this.priority = priority;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The priority stays on the thread after the task returns, so a pooled thread keeps it.
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
