// Stand-in for Google Drive API (Play services 4.x): DriveApi$MetadataBufferResult.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveApi$MetadataBufferResult extends Result {
}
