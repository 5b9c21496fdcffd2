/*
 * Name filter for listing the pictures folder. Only the ending of the name is checked, so the
 * directory and the fragment play no part.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

import com.brivivio.starfont.fragment.PicturesFragment;
import com.brivivio.starfont.util.MyConstants;

/**
 * Accepts the saved pictures (.jpg and .png files) of the pictures folder.
 */
public class ImageFileFilter implements FilenameFilter {
    final PicturesFragment fragment;

    public ImageFileFilter(PicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean accept(File dir, String name) {
        // endsWith compares exactly, so the match is case-sensitive.
        return name.endsWith(MyConstants.PICTURE_FILTER_JPG) || name.endsWith(MyConstants.PICTURE_FILTER_PNG);
    }
}
