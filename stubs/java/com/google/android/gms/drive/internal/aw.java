// Stand-in for Google Drive API (Play services 4.x): obfuscated status callback aw.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;

public class aw extends c {
    public aw(a$d<Status> resultCallback) {
    }
}
