// Stand-in for Google Drive API (Play services 4.x): obfuscated contents result p$a.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveApi$ContentsResult;

public class p$a implements DriveApi$ContentsResult {
    public p$a(Status status, Contents contents) {
    }

    @Override
    public Status getStatus() {
        return null;
    }
}
