/*
 * Immutable pair of a Status and a DriveFile, returned by the file creation paths. The file is
 * null whenever an error status was given.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder$DriveFileResult;

public class DriveFileResultImpl implements DriveFolder$DriveFileResult {

    private final com.google.android.gms.common.api.Status status;
    /**
     * Null on the error paths of CreateFileCallback and CreateFileTask.
     */
    private final DriveFile driveFile;
    public DriveFileResultImpl(final Status status, final DriveFile driveFile) {
        this.status = status;
        this.driveFile = driveFile;
    }

    @Override
    public DriveFile getDriveFile() {
        return this.driveFile;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
