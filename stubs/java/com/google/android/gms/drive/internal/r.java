// Stand-in for Google Drive API (Play services 4.x): obfuscated Drive client r (service accessor gp).
package com.google.android.gms.drive.internal;

public class r {
    private final DriveServiceStub service = new DriveServiceStub();

    public DriveServiceStub gp() {
        return service;
    }
}
