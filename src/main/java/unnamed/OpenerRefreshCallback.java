/*
 * A container callback that ignores refresh starts and hands the container to ContainerOpener.a on
 * every successful refresh, whatever its type.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.Container$Callback;
import com.google.tagmanager.Container$RefreshFailure;
import com.google.tagmanager.Container$RefreshType;
import com.google.tagmanager.ContainerOpener;

public class OpenerRefreshCallback implements Container$Callback {
	final ContainerOpener opener;
	
	public OpenerRefreshCallback(final ContainerOpener opener) {
        this.opener = opener;
    }
	
	@Override
	public void containerRefreshBegin(Container container, Container$RefreshType refreshType) {}

	@Override
	public void containerRefreshSuccess(Container container, Container$RefreshType refreshType) {
		ContainerOpener.a(opener, container);
	}

	@Override
	public void containerRefreshFailure(Container container, Container$RefreshType refreshType, Container$RefreshFailure refreshFailure) {
		// Only NETWORK failures are passed on; failures of any other refresh type are dropped.
		if (refreshType == Container$RefreshType.NETWORK) {
            ContainerOpener.a(opener, container);
        }
	}
}
