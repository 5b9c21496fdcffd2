/*
 * Abstract PendingTask for operations that yield DriveApi$ContentsResult. Its c override maps a
 * Status to a p$a result with null contents, so a failed call still returns a typed result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi$ContentsResult;
import com.google.android.gms.drive.internal.p$a;

public abstract class ContentsResultTask extends PendingTask {

    final com.google.android.gms.drive.internal.s client;

    ContentsResultTask(final com.google.android.gms.drive.internal.s client) {
        this.client = client;
    }

    @Override
    public Result c(final Status status) {
        return this.createErrorResult(status);
    }

    public DriveApi$ContentsResult createErrorResult(final Status status) {
        return new p$a(status, null);
    }
}
