// Stand-in for Google Drive API (Play services 4.x): Metadata (type only).
package com.google.android.gms.drive;

public abstract class Metadata {
}
