/*
 * Handles the LikesActivity confirm button by fetching the next page of likes while loading more,
 * or by reloading all likes otherwise. Other view ids are ignored.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.LikesActivity;

public class LikesMoreClickListener implements View.OnClickListener {
	final LikesActivity activity;

	public LikesMoreClickListener(LikesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_confirm:
			if (LikesActivity.isLoadingMore(activity)) {
				// The list view's tag is passed as a string to likesIsMore; a null tag becomes the
				// text "null".
				LikesActivity.getLikeManager(activity).likesIsMore(
						String.valueOf(LikesActivity.getListView(activity)
								.getTag()));
			} else {
				LikesActivity.reloadLikes(activity);
			}
			return;
		default:
			return;
		}
	}

}
