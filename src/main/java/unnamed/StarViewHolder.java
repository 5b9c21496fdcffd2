/*
 * Holds the views of one StarsAdapter row: cover and Facebook icon images, the name text, the
 * favorites button and the piece button group, plus the adapter.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivio.starfont.adapter.StarsAdapter;

public class StarViewHolder {
    final StarsAdapter adapter;

    public StarViewHolder(StarsAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView coverView, facebookIconView;
    public TextView nameView;
    public ImageButton favoritesButton;
    public ViewGroup pieceButton;
}
