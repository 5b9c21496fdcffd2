// Stand-in for Google Drive API (Play services 4.x): service returned by r.gp() (real name not visible).
package com.google.android.gms.drive.internal;

public class DriveServiceStub {
    public void a(CloseContentsAndUpdateMetadataRequest request, c callback) {
    }

    public void a(CloseContentsRequest request, c callback) {
    }

    public void a(CreateFileRequest request, c callback) {
    }

    public void a(CreateFolderRequest request, c callback) {
    }

    public void a(GetMetadataRequest request, c callback) {
    }

    public void a(ListParentsRequest request, c callback) {
    }

    public void a(OpenContentsRequest request, c callback) {
    }

    public void a(RemoveEventListenerRequest request, x listener, String trackingTag, c callback) {
    }

    public void a(UpdateMetadataRequest request, c callback) {
    }
}
