/*
 * Deferred lifecycle step that asks the held delegate for its view and places it as the only child
 * of container. It reports state 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;

public class CreateViewAction implements LifecycleAction {

    final Bundle savedState;
    final FrameLayout container;
    final LayoutInflater inflater;
    final ViewGroup parent;
    final com.google.android.gms.dynamic.a delegateHolder;

    public CreateViewAction(final com.google.android.gms.dynamic.a delegateHolder, final FrameLayout container,
            final LayoutInflater inflater, final ViewGroup parent, final Bundle savedState) {
        this.delegateHolder = delegateHolder;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public void notifyDelegate(final LifecycleDelegate lifecycleDelegate) {
        // The container is emptied first. If this step runs twice, only the newest view remains
        // instead of two stacked children.
        this.container.removeAllViews();
        this.container
                .addView(com.google.android.gms.dynamic.a.b(this.delegateHolder).onCreateView(this.inflater,
                        this.parent, this.savedState));
    }

    @Override
    public int getState() {
        return 2;
    }
}
