/*
 * Maps image URLs to files in one cache directory, chosen once in the constructor: a thumb folder
 * under the app's path on external storage when it is mounted, otherwise the app's internal cache
 * directory.
 */
package com.brivivio.starfont.image;

import android.content.Context;
import android.os.Environment;

import com.welmerix.sdk.utils.CgLog;
import com.welmerix.sdk.utils.CgUtility;

import java.io.File;

public class FileCache {
    private File cacheDir;

    /**
     * 생성자
     *
     * @param context
     */
    public FileCache(Context context) {
        String cachePath = "/Android/data/" + context.getPackageName() + "/cache/";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cachePath + "thumb");
        } else {
            cacheDir = context.getCacheDir();
        }

        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    /**
     * 파일불러오기
     *
     * @param url
     * @return
     */
    public File getFile(String url) {
        CgLog.e(getClass(), "getFile : " + url);
        // The file name is the MD5 of the URL, so the same URL always maps to the same file; the
        // file itself is not created here.
        String filename = CgUtility.encryptDataWithMD5(url);
        File f = new File(cacheDir, filename);
        return f;
    }

    /**
     * 캐시 비우기
     */
    public void clear() {
        // listFiles returns null when the directory is missing or unreadable; only direct entries
        // are deleted.
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }
}
