/*
 * Deferred lifecycle step that calls onResume on the delegate held in delegateHolder. It reports
 * state 5.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public class ResumeAction implements LifecycleAction {

    final com.google.android.gms.dynamic.a delegateHolder;

    public ResumeAction(final com.google.android.gms.dynamic.a delegateHolder) {
        this.delegateHolder = delegateHolder;
    }

    @Override
    public void notifyDelegate(final LifecycleDelegate lifecycleDelegate) {
        // The lifecycleDelegate parameter is unused here.
        com.google.android.gms.dynamic.a.b(this.delegateHolder).onResume();
    }

    @Override
    public int getState() {
        return 5;
    }
}
