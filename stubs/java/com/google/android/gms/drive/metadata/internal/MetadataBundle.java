// Stand-in for Google Drive API (Play services 4.x): MetadataBundle (type only).
package com.google.android.gms.drive.metadata.internal;

public class MetadataBundle {
}
