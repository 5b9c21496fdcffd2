// Stand-in for Google Drive API (Play services 4.x): OpenContentsRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OpenContentsRequest {
    public OpenContentsRequest(DriveId id, int mode) {
    }
}
