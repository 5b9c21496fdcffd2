/*
 * Deferred lifecycle step that calls onCreate with the saved Bundle on the delegate stored in
 * delegateHolder. It reports state 1.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

public class CreateAction implements LifecycleAction {
    final com.google.android.gms.dynamic.a delegateHolder;
    final Bundle savedState;

    public CreateAction(final com.google.android.gms.dynamic.a delegateHolder, final Bundle savedState) {
        this.delegateHolder = delegateHolder;
        this.savedState = savedState;
    }

    @Override
    public void notifyDelegate(final LifecycleDelegate lifecycleDelegate) {
        // The lifecycleDelegate parameter is not used. The delegate is read from the holder at the
        // moment of the call.
        com.google.android.gms.dynamic.a.b(this.delegateHolder).onCreate(this.savedState);
    }

    @Override
    public int getState() {
        return 1;
    }
}
