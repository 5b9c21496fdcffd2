/*
 * Maps Drive replies for a folder creation into DriveFolderResultImpl for resultCallback. A
 * DriveId reply is wrapped in a new u with Status.En, and o gives the supplied status with a null
 * folder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.drive.DriveFolder$DriveFolderResult;
import com.google.android.gms.drive.internal.OnDriveIdResponse;

public class CreateFolderCallback extends com.google.android.gms.drive.internal.c {

    private final a$d<DriveFolder$DriveFolderResult> resultCallback;

    public CreateFolderCallback(final a$d<DriveFolder$DriveFolderResult> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void a(final OnDriveIdResponse onDriveIdResponse) {
        // A new u is built around the returned DriveId, so callers get a fresh folder handle.
        this.resultCallback.a(new DriveFolderResultImpl(Status.En,
                new com.google.android.gms.drive.internal.u(onDriveIdResponse.getDriveId())));
    }

    @Override
    public void o(final Status status) {
        this.resultCallback.a(new DriveFolderResultImpl(status, null));
    }
}
