/*
 * Runs on the UI thread for each timer tick and calls the manager's h() there.
 */
package unnamed;

final class IntervalRunnable implements Runnable {
    IntervalRunnable(IntervalTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.handler.manager.h();
    }

    final IntervalTimerTask task;
}
