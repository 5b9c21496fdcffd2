/*
 * The network load callback for one container; startLoad and the ends of onSuccess and onFailure
 * report the NETWORK refresh type through static Container helpers. A successful load applies the
 * resource, stamps the time from the injected Clock, and passes 43200000 (twelve hours in
 * milliseconds) to container.a. A failed load passes 3600000 (one hour) to container.a and reports
 * a mapped failure reason.
 */
package unnamed;

import com.google.analytics.containertag.proto.Serving$Resource;
import com.google.tagmanager.Container;
import com.google.tagmanager.Container$RefreshFailure;
import com.google.tagmanager.Container$RefreshType;
import com.google.tagmanager.LoadCallback;
import com.google.tagmanager.LoadCallback$Failure;

public class NetworkContainerLoadCallback implements LoadCallback<Serving$Resource> {
    final Container container;
    final Clock clock;
    
    public NetworkContainerLoadCallback(final Container container, Clock clock) {
        this.container = container;
        this.clock = clock;
    }
    
    @Override
    public void startLoad() {
        Container.a(this.container, Container$RefreshType.NETWORK);
    }
    
    @Override
    public void onSuccess(Serving$Resource resource) {
        Container container = this.container;
        // The update runs under the container's monitor; the final report at the end of onSuccess
        // runs after the monitor is released.
        synchronized (container) {
            if (resource != null) {
                Container.a(this.container, resource, false);
            }
            else {
                // A null resource falls back to what Container.b returns. If that is also null,
                // the load is reported as SERVER_ERROR and the method returns before the success
                // report. That nested onFailure runs with the monitor still held, which works
                // because Java monitors are reentrant.
                if (Container.b(this.container) == null) {
                    this.onFailure(LoadCallback$Failure.SERVER_ERROR);
                    return;
                }
                resource = Container.b(this.container);
            }
            Container.a(this.container, clock.currentTimeMillis());
            TagLogger.v("setting refresh time to current time: " + Container.a(this.container));
            if (!Container.c(this.container)) {
                Container.a(this.container, resource);
            }
            this.container.a(43200000L);
        }
        Container.b(this.container, Container$RefreshType.NETWORK);
    }
    
    @Override
    public void onFailure(final LoadCallback$Failure failure) {
        this.container.a(3600000L);
        Container.a(this.container, Container$RefreshType.NETWORK, toRefreshFailure(failure));
    }
    
    /**
     * NOT_AVAILABLE becomes NO_NETWORK, IO_ERROR becomes NETWORK_ERROR, SERVER_ERROR stays
     * SERVER_ERROR, and anything else becomes UNKNOWN_ERROR.
     */
    private Container$RefreshFailure toRefreshFailure(final LoadCallback$Failure failure) {
        Container$RefreshFailure refreshFailure;
        switch (failure) {
            default: {
                refreshFailure = Container$RefreshFailure.UNKNOWN_ERROR;
                break;
            }
            case NOT_AVAILABLE: {
                refreshFailure = Container$RefreshFailure.NO_NETWORK;
                break;
            }
            case SERVER_ERROR: {
                refreshFailure = Container$RefreshFailure.SERVER_ERROR;
                break;
            }
            case IO_ERROR: {
                refreshFailure = Container$RefreshFailure.NETWORK_ERROR;
                break;
            }
        }
        return refreshFailure;
    }
}
