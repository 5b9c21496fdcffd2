// Stand-in for Google Drive API (Play services 4.x): OnMetadataResponse (obfuscated accessors).
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class OnMetadataResponse {
    public MetadataBundle gB() {
        return null;
    }
}
