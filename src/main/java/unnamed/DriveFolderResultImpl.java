/*
 * Immutable pair of a Status and a DriveFolder, returned by the folder creation paths. The folder
 * is null on error paths.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveFolder$DriveFolderResult;

public class DriveFolderResultImpl implements DriveFolder$DriveFolderResult {

    /**
     * Null when built from o or from a task's error result.
     */
    private final DriveFolder driveFolder;
    private final Status status;

    public DriveFolderResultImpl(final Status status, final DriveFolder driveFolder) {
        this.status = status;
        this.driveFolder = driveFolder;
    }

    @Override
    public DriveFolder getDriveFolder() {
        return this.driveFolder;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
