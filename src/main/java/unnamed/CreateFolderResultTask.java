/*
 * Abstract PendingTask for folder creation. Its c override maps a Status to a
 * DriveFolderResultImpl with no folder, so errors still arrive as typed results.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder$DriveFolderResult;

public abstract class CreateFolderResultTask extends PendingTask {

    final com.google.android.gms.drive.internal.u client;

    CreateFolderResultTask(final com.google.android.gms.drive.internal.u client) {
        this.client = client;
    }

    @Override
    public Result c(final Status status) {
        return this.createErrorResult(status);
    }

    public DriveFolder$DriveFolderResult createErrorResult(final Status status) {
        return new DriveFolderResultImpl(status, null);
    }
}
