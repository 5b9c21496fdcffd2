// Stand-in for Google Drive API (Play services 4.x): GetMetadataRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class GetMetadataRequest {
    public GetMetadataRequest(DriveId id) {
    }
}
