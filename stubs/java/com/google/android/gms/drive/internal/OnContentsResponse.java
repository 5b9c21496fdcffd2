// Stand-in for Google Drive API (Play services 4.x): OnContentsResponse (obfuscated accessors).
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public class OnContentsResponse {
    public Contents gt() {
        return null;
    }
}
