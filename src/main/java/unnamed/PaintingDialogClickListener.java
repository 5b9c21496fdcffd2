/*
 * Click listener for a DefaultDialog shown by PaintingActivity. It dismisses the dialog on every
 * click, and only the confirm button then runs the activity's default back-press handling.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.dialog.DefaultDialog;

public class PaintingDialogClickListener implements View.OnClickListener {
	final PaintingActivity activity;
	private final DefaultDialog dialog;

	public PaintingDialogClickListener(PaintingActivity activity,
			DefaultDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the id is checked, so buttons other than confirm just
		// close it.
		dialog.dismiss();
		switch (v.getId()) {
		case R.id.btn_confirm:
			PaintingActivity.invokeSuperOnBackPressed(activity);
			break;
		}
	}
}
