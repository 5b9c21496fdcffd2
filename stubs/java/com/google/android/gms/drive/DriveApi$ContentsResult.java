// Stand-in for Google Drive API (Play services 4.x): DriveApi$ContentsResult.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveApi$ContentsResult extends Result {
}
