/*
 * UI-thread step of ManagerRefreshTimerTask that calls h on the manager held by that task.
 */
package unnamed;

final class RefreshTaskRunnable implements Runnable {
    final ManagerRefreshTimerTask task;

    RefreshTaskRunnable(ManagerRefreshTimerTask managerRefreshTimerTask) {
        this.task = managerRefreshTimerTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.manager.h();
    }
}
