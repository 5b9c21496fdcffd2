// Stand-in for Google Drive API (Play services 4.x): DriveFolder$DriveFileResult.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveFolder$DriveFileResult extends Result {
    DriveFile getDriveFile();
}
