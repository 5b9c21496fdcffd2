// Stand-in for Google Drive API (Play services 4.x): CreateFolderRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CreateFolderRequest {
    public CreateFolderRequest(DriveId parentId, MetadataBundle metadata) {
    }
}
