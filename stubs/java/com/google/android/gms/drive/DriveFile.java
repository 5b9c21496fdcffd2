// Stand-in for Google Drive API (Play services 4.x): DriveFile (type only).
package com.google.android.gms.drive;

public interface DriveFile {
}
