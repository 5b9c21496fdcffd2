/*
 * Holds the views of one PicturesAdapter row: the root and empty-cover groups, three cover images
 * and the checkbox view, plus the adapter that built it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivio.starfont.adapter.PicturesAdapter;
import com.brivivio.starfont.ui.PictureCheckBoxView;

public class PictureViewHolder {
    final PicturesAdapter adapter;

    public PictureViewHolder(PicturesAdapter adapter) {
        this.adapter = adapter;
    }

    public ViewGroup root, emptyCover;
    public ImageView coverView, coverView2, coverView3;
    public PictureCheckBoxView checkView;
}
