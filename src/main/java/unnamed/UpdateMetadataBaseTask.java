/*
 * Abstract PendingTask for metadata updates. Its c override maps a Status to a MetadataResultImpl
 * with null metadata, so errors still give a typed result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveResource$MetadataResult;

public abstract class UpdateMetadataBaseTask extends PendingTask {

    final com.google.android.gms.drive.internal.v client;

    UpdateMetadataBaseTask(final com.google.android.gms.drive.internal.v client) {
        this.client = client;
    }

    @Override
    public Result c(final Status status) {
        return this.createErrorResult(status);
    }

    public DriveResource$MetadataResult createErrorResult(final Status status) {
        return new MetadataResultImpl(status, null);
    }
}
