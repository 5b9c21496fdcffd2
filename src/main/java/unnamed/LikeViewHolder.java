/*
 * Holds the two views of one LikesAdapter row, a name text and a Facebook profile picture, plus
 * the adapter that built it.
 */
package unnamed;

import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.adapter.LikesAdapter;

public class LikeViewHolder {
    final LikesAdapter adapter;

    public LikeViewHolder(LikesAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView nameText;
    public ProfilePictureView profilePictureView;
}
