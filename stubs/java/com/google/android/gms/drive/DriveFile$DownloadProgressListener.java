// Stand-in for Google Drive API (Play services 4.x): DriveFile$DownloadProgressListener.
package com.google.android.gms.drive;

public interface DriveFile$DownloadProgressListener {
    void onProgress(long bytesDownloaded, long bytesExpected);
}
