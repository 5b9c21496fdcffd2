// Stand-in for Google Drive API (Play services 4.x): DriveId (type only).
package com.google.android.gms.drive;

public class DriveId {
}
