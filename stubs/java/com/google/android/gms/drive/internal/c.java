// Stand-in for Google Drive API (Play services 4.x): obfuscated service callback c.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;

public class c {
    public void a(OnContentsResponse response) {
    }

    public void a(OnDownloadProgressResponse response) {
    }

    public void a(OnDriveIdResponse response) {
    }

    public void a(OnListParentsResponse response) {
    }

    public void a(OnMetadataResponse response) {
    }

    public void o(Status status) {
    }
}
