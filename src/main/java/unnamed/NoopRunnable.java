/*
 * Runnable whose run does nothing; it only holds its RefreshOutcome.
 */
package unnamed;

class NoopRunnable implements Runnable {
    final RefreshOutcome outcome;

    NoopRunnable(RefreshOutcome outcome) {
        this.outcome = outcome;
    }

    @Override
    public void run() {

    }
}
