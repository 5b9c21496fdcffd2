/*
 * An opener notifier that passes each available container to a BlockingContainerFuture, whose
 * setContainer releases a permit and so wakes threads blocked in get.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener$Notifier;

public final class ContainerAvailableNotifier implements ContainerOpener$Notifier {
    final BlockingContainerFuture future;
    
    public ContainerAvailableNotifier(final BlockingContainerFuture future) {
        this.future = future;
    }
    
    @Override
    public void containerAvailable(final Container container) {
        this.future.setContainer(container);
    }
}
