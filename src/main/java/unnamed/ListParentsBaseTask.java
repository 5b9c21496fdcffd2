/*
 * Abstract PendingTask for listing parents. Its c override maps a Status to a
 * MetadataBufferResultImpl with no buffer and false, so errors stay typed.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$MetadataBufferResult;

public abstract class ListParentsBaseTask extends PendingTask {

    final com.google.android.gms.drive.internal.v client;

    ListParentsBaseTask(final com.google.android.gms.drive.internal.v client) {
        this.client = client;
    }

    @Override
    public Result c(final Status status) {
        return this.createErrorResult(status);
    }

    public DriveApi$MetadataBufferResult createErrorResult(final Status status) {
        return new MetadataBufferResultImpl(status, null, false);
    }
}
