// Stand-in for Google Drive API (Play services 4.x): CreateFileRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CreateFileRequest {
    public CreateFileRequest(DriveId parentId, MetadataBundle metadata, Contents contents, int flags, boolean notify,
            String trackingTag) {
    }
}
