/*
 * A container callback created with a start time. After a NETWORK refresh, whether it succeeds or
 * fails, it passes the container to ContainerOpener.a. After any other successful refresh, it does
 * so only if the opener's container was refreshed after that start time.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.Container$Callback;
import com.google.tagmanager.Container$RefreshFailure;
import com.google.tagmanager.Container$RefreshType;
import com.google.tagmanager.ContainerOpener;

public class RefreshCallback implements Container$Callback {
    final ContainerOpener opener;
	private final long startTime;
    
	public RefreshCallback(final ContainerOpener opener, long startTime) {
        this.opener = opener;
        this.startTime = startTime;
    }
    
    @Override
    public void containerRefreshBegin(Container container, Container$RefreshType refreshType) {
    }
    
    @Override
    public void containerRefreshSuccess(Container container, Container$RefreshType refreshType) {
        if (refreshType == Container$RefreshType.NETWORK || this.containerWasRefreshedSinceExecuteStarted()) {
            ContainerOpener.a(opener, container);
        }
    }
    
    @Override
    public void containerRefreshFailure(Container container, Container$RefreshType refreshType, Container$RefreshFailure refreshFailure) {
        if (refreshType == Container$RefreshType.NETWORK) {
            ContainerOpener.a(opener, container);
        }
    }
    
    private boolean containerWasRefreshedSinceExecuteStarted() {
        // The comparison is strict and uses the refresh time of the container that
        // ContainerOpener.a returns, not the container passed in: a start of 1000 with a last
        // refresh of 1500 passes the container on, while equal times do not.
        return this.startTime < ContainerOpener.a(this.opener).getLastRefreshTime();
    }
}
