// Stand-in for Google Drive API (Play services 4.x): OnListParentsResponse (obfuscated accessors).
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

public class OnListParentsResponse {
    public DataHolder gA() {
        return null;
    }
}
