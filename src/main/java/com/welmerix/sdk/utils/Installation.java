/*
 * Reads or overwrites one private file in the app's files directory. The method is synchronized on
 * the class, so within this process a read never overlaps a write. Any I/O error becomes a
 * RuntimeException.
 */
package com.welmerix.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;

/**
 * 앱의 내부 파일에 사용자 정보(JSON)를 보관한다.
 */
public class Installation {
	private static final String MY_INFO = "MY_INFO";

	/**
	 * With read true, returns the stored text or null; else stores data and returns it.
	 */
	public synchronized static String myInfo(Context context, boolean read, String data) {
		File file = new File(context.getFilesDir(), MY_INFO);
		try {
			if (read) {
				if (!file.exists()) {
					return null;
				}
				// The buffer is sized from the file's length at this moment; if reading ends
				// early, the rest stays zero bytes.
				byte[] bytes = new byte[(int) file.length()];
				FileInputStream in = new FileInputStream(file);
				try {
					int off = 0;
					while (off < bytes.length) {
						int n = in.read(bytes, off, bytes.length - off);
						if (n < 0) break;
						off += n;
					}
				} finally {
					in.close();
				}
				return new String(bytes, "UTF-8");
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				// String.valueOf writes the text "null" when data is null, while the returned
				// value is still null. Opening without append replaces the old contents.
				out.write(String.valueOf(data).getBytes("UTF-8"));
			} finally {
				out.close();
			}
			return data;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
