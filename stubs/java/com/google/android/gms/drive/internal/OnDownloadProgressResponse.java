// Stand-in for Google Drive API (Play services 4.x): OnDownloadProgressResponse (obfuscated accessors).
package com.google.android.gms.drive.internal;

public class OnDownloadProgressResponse {
    public long gu() {
        return 0L;
    }

    public long gv() {
        return 0L;
    }
}
