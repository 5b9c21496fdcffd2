// Stand-in for Google Drive API (Play services 4.x): MetadataChangeSet (obfuscated bundle accessor gm).
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class MetadataChangeSet {
    public MetadataBundle gm() {
        return null;
    }
}
