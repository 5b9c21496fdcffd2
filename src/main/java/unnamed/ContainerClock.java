/*
 * A Clock that reads System.currentTimeMillis; the container it holds plays no part in the result.
 */
package unnamed;

import com.google.tagmanager.Container;

public class ContainerClock implements Clock {
    final Container container;

    public ContainerClock(final Container container) {
        this.container = container;
    }
    
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
