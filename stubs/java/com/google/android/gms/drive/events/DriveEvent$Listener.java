// Stand-in for Google Drive API (Play services 4.x): DriveEvent$Listener.
package com.google.android.gms.drive.events;

public interface DriveEvent$Listener<E extends DriveEvent> {
    void onEvent(E event);
}
