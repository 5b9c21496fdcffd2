/*
 * Groups the name, time, message and profile-picture views of one comment row with the adapter
 * given at construction; callers assign the public fields.
 */
package unnamed;

import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.brivivio.starfont.adapter.CommentsAdapter;

public class CommentViewHolder {
	final CommentsAdapter adapter;

	public CommentViewHolder(CommentsAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView nameView;
	public TextView timeView;
	public TextView messageView;
	public ProfilePictureView pictureView;
	
}
