/*
 * Contract for a deferred lifecycle call that can be replayed on a delegate and is tagged with a
 * state number.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface LifecycleAction {

    void notifyDelegate(final LifecycleDelegate lifecycleDelegate);

    int getState();
}
