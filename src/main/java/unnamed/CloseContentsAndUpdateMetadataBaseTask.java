/*
 * Abstract PendingTask holding an s client. Its c override passes the given Status through
 * transformStatus, which returns it unchanged unless a subclass overrides it. The status itself is
 * therefore the result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class CloseContentsAndUpdateMetadataBaseTask extends PendingTask {

    final com.google.android.gms.drive.internal.s client;

    CloseContentsAndUpdateMetadataBaseTask(final com.google.android.gms.drive.internal.s client) {
        this.client = client;
    }

    @Override
    public Result c(final Status status) {
        return this.transformStatus(status);
    }

    public Status transformStatus(final Status status) {
        return status;
    }
}
