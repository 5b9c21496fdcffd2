// Stand-in for Google Drive API (Play services 4.x): CloseContentsAndUpdateMetadataRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CloseContentsAndUpdateMetadataRequest {
    /**
     * Stores none of its arguments, unlike the Drive request class, which carries them.
     */
    public CloseContentsAndUpdateMetadataRequest(DriveId id, MetadataBundle metadata, Contents contents,
            boolean notify, String trackingTag) {
    }
}
