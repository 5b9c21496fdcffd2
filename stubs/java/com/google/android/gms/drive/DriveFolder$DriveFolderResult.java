// Stand-in for Google Drive API (Play services 4.x): DriveFolder$DriveFolderResult.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveFolder$DriveFolderResult extends Result {
    DriveFolder getDriveFolder();
}
