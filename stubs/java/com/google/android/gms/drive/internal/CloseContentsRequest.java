// Stand-in for Google Drive API (Play services 4.x): CloseContentsRequest.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public class CloseContentsRequest {
    public CloseContentsRequest(Contents contents, boolean saveResults) {
    }
}
