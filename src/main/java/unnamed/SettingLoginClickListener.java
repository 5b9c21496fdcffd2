/*
 * Reacts to the login control: a logged-in user only has the login views refreshed; otherwise a
 * login dialog opens when the network is available, or a connection-failure toast appears.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.welmerix.sdk.utils.CgToaster;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity.DialogType;
import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.model.MyBean;
import com.brivivio.starfont.util.MyInfo;

public class SettingLoginClickListener implements
		OnClickListener {
	final SettingActivity activity;

	public SettingLoginClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	

	@Override
	public void onClick(View v) {
		// Login state is read from stored info on each click rather than kept in a field.
		MyBean info = MyInfo.load(activity.getContext());
		if (info.isLogin) {
			SettingActivity.refreshLoginViews(activity);
		} else {
			if (activity.checkNetworkStatus()) {
				// The clicked view is passed to the dialog along with its type.
				activity.showDialog(DialogType.LOGIN, v);
			} else {
				CgToaster.show(activity.getContext(), R.string.uploader_connect_fail);
			}
		}
	}
	
}
