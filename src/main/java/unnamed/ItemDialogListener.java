/*
 * Click handler shared by the buttons of a comment's confirmation dialog. Only the confirm button
 * passes the comment on for deletion.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.CommentsActivity;
import com.brivivio.starfont.dialog.DefaultDialog;
import com.brivivio.starfont.model.CommentBean;

/**
 * Confirmation dialog of a removable comment: the confirm button deletes the comment, any other
 * button only closes the dialog.
 */
public class ItemDialogListener implements View.OnClickListener {
    final CommentsActivity activity;
    private final DefaultDialog dialog;
    private final CommentBean bean;

    public ItemDialogListener(CommentsActivity activity, DefaultDialog dialog, CommentBean bean) {
        this.activity = activity;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog whichever button was pressed.
        dialog.dismiss();
        if (v.getId() == R.id.btn_confirm) {
            // deleteComment takes only the activity, so the comment has to be stored on it
            // beforehand.
            CommentsActivity.setSelectedComment(activity, bean);
            CommentsActivity.deleteComment(activity);
        }
    }
}
