// Stand-in for Google Drive API (Play services 4.x): DriveResource$MetadataResult.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveResource$MetadataResult extends Result {
    Metadata getMetadata();
}
