// Stand-in for Google Drive API (Play services 4.x): obfuscated Drive folder resource u.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;

public class u extends v implements DriveFolder {
    public u(DriveId id) {
        super(id);
    }
}
