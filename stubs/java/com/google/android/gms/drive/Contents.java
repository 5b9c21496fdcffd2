// Stand-in for Google Drive API (Play services 4.x): Contents.
package com.google.android.gms.drive;

public class Contents {
    public void close() {
    }
}
