/*
 * The load callback for a saved container; startLoad and both outcomes report the SAVED refresh
 * type. A saved resource is applied only while the container is still the default one; otherwise a
 * success only reports the end. On failure, the mapped reason is reported first, and then, for a
 * default container, container.a receives zero.
 */
package unnamed;

import com.google.tagmanager.Container;
import com.google.tagmanager.Container$RefreshFailure;
import com.google.tagmanager.Container$RefreshType;
import com.google.tagmanager.LoadCallback;
import com.google.tagmanager.LoadCallback$Failure;
import com.google.tagmanager.proto.Resource$ResourceWithMetadata;

public class SavedContainerLoadCallback implements LoadCallback<Resource$ResourceWithMetadata> {
    final Container container;
    final Clock clock;

    public SavedContainerLoadCallback(final Container container, Clock clock) {
        this.container = container;
        this.clock = clock;
    }

    @Override
    public void startLoad() {
        Container.a(this.container, Container$RefreshType.SAVED);
    }

    @Override
    public void onSuccess(final Resource$ResourceWithMetadata ResourceWithMetadata) {
        if (this.container.isDefault()) {
            Container.a(this.container, ResourceWithMetadata.getResource(), false);
            TagLogger.v("setting refresh time to saved time: " + ResourceWithMetadata.getTimeStamp());
            Container.a(this.container, ResourceWithMetadata.getTimeStamp());
            // The argument is the time left until twelve hours (43200000 ms) after the value that
            // Container.a returns, clamped to the range 0 to 43200000. For example, if that value
            // is T and the clock reads T+3600000, the result is 39600000. A value more than twelve
            // hours old gives 0, and a future value gives the cap.
            this.container.a(Math.max(0L, Math.min(43200000L, Container.a(this.container) + 43200000L - this.clock.currentTimeMillis())));
        }
        Container.b(this.container, Container$RefreshType.SAVED);
    }

    @Override
    public void onFailure(final LoadCallback$Failure failure) {
        Container.a(this.container, Container$RefreshType.SAVED, toRefreshFailure(failure));
        if (this.container.isDefault()) {
            this.container.a(0L);
        }
    }

    /**
     * NOT_AVAILABLE becomes NO_SAVED_CONTAINER, IO_ERROR and SERVER_ERROR keep their names, and
     * anything else becomes UNKNOWN_ERROR.
     */
    private Container$RefreshFailure toRefreshFailure(final LoadCallback$Failure failure) {
        Container$RefreshFailure refreshFailure;
        switch (failure) {
            default: {
                refreshFailure = Container$RefreshFailure.UNKNOWN_ERROR;
                break;
            }
            case NOT_AVAILABLE: {
                refreshFailure = Container$RefreshFailure.NO_SAVED_CONTAINER;
                break;
            }
            case SERVER_ERROR: {
                refreshFailure = Container$RefreshFailure.SERVER_ERROR;
                break;
            }
            case IO_ERROR: {
                refreshFailure = Container$RefreshFailure.IO_ERROR;
                break;
            }
        }
        return refreshFailure;
    }
}
