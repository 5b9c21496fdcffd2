/*
 * Deferred lifecycle step that calls onInflate on the held delegate with the activity, the
 * attribute Bundle and the saved Bundle. It reports state 0.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

public class InflateAction implements LifecycleAction {

    final Activity activity;
    final com.google.android.gms.dynamic.a delegateHolder;
    final Bundle attrs;
    final Bundle savedState;

    public InflateAction(final com.google.android.gms.dynamic.a delegateHolder, final Activity activity,
            final Bundle attrs, final Bundle savedState) {
        this.delegateHolder = delegateHolder;
        this.activity = activity;
        this.attrs = attrs;
        this.savedState = savedState;
    }

    @Override
    public void notifyDelegate(final LifecycleDelegate lifecycleDelegate) {
        // The delegate is read from delegateHolder, and the lifecycleDelegate parameter is not
        // used.
        com.google.android.gms.dynamic.a.b(this.delegateHolder).onInflate(this.activity, this.attrs, this.savedState);
    }

    @Override
    public int getState() {
        return 0;
    }
}
