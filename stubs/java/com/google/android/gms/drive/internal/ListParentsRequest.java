// Stand-in for Google Drive API (Play services 4.x): ListParentsRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class ListParentsRequest {
    public ListParentsRequest(DriveId id) {
    }
}
