// Stand-in for Google Drive API (Play services 4.x): MetadataBuffer.
package com.google.android.gms.drive;

import com.google.android.gms.common.data.DataHolder;

public class MetadataBuffer {
    public MetadataBuffer(DataHolder dataHolder, String nextPageToken) {
    }
}
