// Stand-in for Google Drive API (Play services 4.x): obfuscated Metadata implementation l.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class l extends Metadata {
    public l(MetadataBundle bundle) {
    }
}
