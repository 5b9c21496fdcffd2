// Stand-in for Google Drive API (Play services 4.x): DriveEvent (type only).
package com.google.android.gms.drive.events;

public interface DriveEvent {
}
