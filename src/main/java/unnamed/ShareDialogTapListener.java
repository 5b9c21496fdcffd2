/*
 * Handles taps on a share dialog's buttons: dismissal comes first, then back finishes the
 * activity, while install launches the market listing for the package in the URI and then
 * finishes.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.ShareActivity;
import com.brivivio.starfont.dialog.DefaultDialog;

public class ShareDialogTapListener implements android.view.View.OnClickListener {
	final ShareActivity activity;
	private final DefaultDialog dialog;

	public ShareDialogTapListener(ShareActivity activity,
			DefaultDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A tap on a view whose ID is neither button only closes the dialog.
		switch (v.getId()) {
		case R.id.back_bt:
			activity.finish();
			break;
		case R.id.install_bt:
			Uri marketUri = Uri.parse("market://details?id=com.facebook.katana");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			activity.startActivity(marketIntent);
			activity.finish();
			break;
		}
	}
}
