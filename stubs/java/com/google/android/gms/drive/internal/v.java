// Stand-in for Google Drive API (Play services 4.x): obfuscated Drive resource v (Hz is its DriveId).
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class v {
    public final DriveId Hz;

    public v(DriveId id) {
        this.Hz = id;
    }

    public DriveId getDriveId() {
        return Hz;
    }
}
