/*
 * Deferred lifecycle step that calls onStart on the delegate held in delegateHolder. It reports
 * state 4.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public class StartAction implements LifecycleAction {
    final com.google.android.gms.dynamic.a delegateHolder;

    public StartAction(final com.google.android.gms.dynamic.a delegateHolder) {
        this.delegateHolder = delegateHolder;
    }

    @Override
    public void notifyDelegate(final LifecycleDelegate lifecycleDelegate) {
        // The delegate comes from the holder, not from the parameter.
        com.google.android.gms.dynamic.a.b(this.delegateHolder).onStart();
    }

    @Override
    public int getState() {
        return 4;
    }
}
