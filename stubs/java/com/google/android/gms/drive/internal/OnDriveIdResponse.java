// Stand-in for Google Drive API (Play services 4.x): OnDriveIdResponse (obfuscated accessors).
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OnDriveIdResponse {
    public DriveId getDriveId() {
        return null;
    }
}
