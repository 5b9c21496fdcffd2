// Stand-in for Google Drive API (Play services 4.x): obfuscated event listener x (type only).
package com.google.android.gms.drive.internal;

public class x {
}
