/*
 * Connects to the media scanner for one file as soon as it is constructed, scans that file once
 * the connection is up, then removes the file's media-store rows and disconnects. The connection
 * callbacks set the order: connect, scan, completion, cleanup.
 */
package com.brivivio.starfont.util;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.welmerix.sdk.utils.CgLog;

import java.io.File;
import java.io.IOException;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	private MediaScannerConnection scannerConnection;
	private File scannedFile;
	private Context context;

	public SingleMediaScanner(Context context, File scannedFile) {
		this.context = context;
		this.scannedFile = scannedFile;
		scannerConnection = new MediaScannerConnection(context, this);
		scannerConnection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		scannerConnection.scanFile(scannedFile.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		CgLog.e(getClass(), "path : " + path + " / Uri : " + uri);
		// Removal runs after the scan completes, so a row the scan has just added is deleted as
		// well.
		deleteFileFromMediaStore(context.getContentResolver(), scannedFile);
		scannerConnection.disconnect();
	}

	public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
		String canonicalPath;
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (final IOException e) {
			canonicalPath = file.getAbsolutePath();
		}
		final Uri uri = MediaStore.Files.getContentUri("external");
		final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + " = ? ", new String[] { canonicalPath });
		// A count of zero means no row matched the canonical path, so the delete is tried again
		// with the absolute path when the two differ, for example when the storage root is a
		// symlink.
		if (result == 0) {
			final String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(canonicalPath)) {
				contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + " = ? ", new String[] { absolutePath });
			}
		}
	}
}
