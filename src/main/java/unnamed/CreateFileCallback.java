/*
 * Maps Drive replies for a file creation into DriveFileResultImpl for resultCallback. A DriveId
 * reply is wrapped in a new s with Status.En, and o gives the supplied status with no file.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.drive.DriveFolder$DriveFileResult;
import com.google.android.gms.drive.internal.OnDriveIdResponse;

public class CreateFileCallback extends com.google.android.gms.drive.internal.c {

    private final a$d<DriveFolder$DriveFileResult> resultCallback;

    public CreateFileCallback(final a$d<DriveFolder$DriveFileResult> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void a(final OnDriveIdResponse onDriveIdResponse) {
        // Each reply builds a fresh s around the returned DriveId, rather than reusing an existing
        // handle.
        this.resultCallback.a(new DriveFileResultImpl(Status.En,
                new com.google.android.gms.drive.internal.s(onDriveIdResponse.getDriveId())));
    }

    @Override
    public void o(final Status status) {
        this.resultCallback.a(new DriveFileResultImpl(status, null));
    }
}
