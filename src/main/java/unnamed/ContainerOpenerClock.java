/*
 * A Clock that reads System.currentTimeMillis; the opener it holds has no effect on the time it
 * returns.
 */
package unnamed;

import com.google.tagmanager.ContainerOpener;

public class ContainerOpenerClock implements Clock {
    final ContainerOpener opener;

    public ContainerOpenerClock(final ContainerOpener opener) {
        this.opener = opener;
    }
    
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
