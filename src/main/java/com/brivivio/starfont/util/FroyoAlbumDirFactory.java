/*
 * Places an album as a folder named albumName inside the shared public Pictures directory of
 * external storage, rather than at the storage root.
 */
package com.brivivio.starfont.util;

import android.os.Environment;

import java.io.File;

public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {
        @Override
        public File getAlbumStorageDir(String albumName) {
            return new File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                        ), albumName
                    );
        }
}
