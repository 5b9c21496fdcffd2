// Stand-in for Google Drive API (Play services 4.x): obfuscated Drive file resource s.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;

public class s extends v implements DriveFile {
    public s(DriveId id) {
        super(id);
    }
}
