/*
 * Routes clicks on the confirm button by the activity's pending action: like, post a comment,
 * delete a comment, or otherwise load comments. Clicks on any other view id do nothing.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;

public class CommentsClickListener implements View.OnClickListener {
	final CommentsActivity activity;

	public CommentsClickListener(CommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_confirm:
			switch (CommentsActivity.getPendingAction(activity)) {
			case LIKE:
				CommentsActivity.toggleLike(activity);
				return;
			case COMMENT:
				CommentsActivity.postComment(activity);
				return;
			case COMMENT_DELETE:
				CommentsActivity.deleteComment(activity);
				return;
			// Any other pending action, NONE included, means no Facebook action is waiting, so the
			// button reloads instead: the next page while loading more, or the whole list.
			default:
				if (CommentsActivity.isLoadingMore(activity)) {
					// The list view's tag is passed as a string; a null tag becomes the text
					// "null" through String.valueOf.
					CommentsActivity.getLikeManager(activity)
							.commentsIsMore(
									String.valueOf(CommentsActivity
											.getListView(activity).getTag()));
				} else {
					CommentsActivity.getComments2(activity);
				}
				return;
			}
		default:
			return;
		}
	}

}
