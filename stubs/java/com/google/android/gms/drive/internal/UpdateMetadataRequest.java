// Stand-in for Google Drive API (Play services 4.x): UpdateMetadataRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class UpdateMetadataRequest {
    public UpdateMetadataRequest(DriveId id, MetadataBundle metadata) {
    }
}
