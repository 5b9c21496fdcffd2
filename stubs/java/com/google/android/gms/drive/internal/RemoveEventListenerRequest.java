// Stand-in for Google Drive API (Play services 4.x): RemoveEventListenerRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class RemoveEventListenerRequest {
    public RemoveEventListenerRequest(DriveId id, int eventType) {
    }
}
