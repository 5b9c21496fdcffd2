/*
 * Hands a container from the thread that sets it to threads waiting in get, through a semaphore
 * that starts with no permits. setContainer stores the container and releases a permit. get takes
 * that permit and gives it straight back, so every waiting and later caller passes.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener$ContainerFuture;

import java.util.concurrent.Semaphore;

public class BlockingContainerFuture implements ContainerOpener$ContainerFuture {
    private volatile boolean loaded;
    private volatile Container container;
    private Semaphore semaphore;
    
    private BlockingContainerFuture() {
        this.semaphore = new Semaphore(0);
    }

    // The clock argument is not used.
    public BlockingContainerFuture(final ContainerOpenerClock clock) {
        this();
    }
    
    @Override
    public Container get() {
        Container container;
        if (this.loaded) {
            container = this.container;
        }
        else {
            try {
                this.semaphore.acquire();
                this.semaphore.release();
            }
            catch (InterruptedException e) {}
            // After the first wait ends, later calls read the volatile field and skip the
            // semaphore; an interrupted wait also ends here and returns whatever container is set,
            // possibly null.
            this.loaded = true;
            container = this.container;
        }
        return container;
    }
    
    public void setContainer(final Container container) {
        this.container = container;
        this.semaphore.release();
    }
    
    @Override
    public boolean isDone() {
        return this.loaded || this.semaphore.availablePermits() > 0;
    }
}
