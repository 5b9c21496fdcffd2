/*
 * Plain holder of one FontAdapter row's views. Its public fields are filled by the adapter and
 * carry no logic.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivio.starfont.adapter.FontAdapter;

public class FontViewHolder {
    final FontAdapter adapter;

    public FontViewHolder(FontAdapter adapter) {
        this.adapter = adapter;
    }

    public ViewGroup itemLayout;
    public ImageView thumbnailImage;
    public TextView starNameText, fontNameText;
    public ImageButton purchaseButton;
}
