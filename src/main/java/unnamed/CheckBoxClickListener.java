/*
 * Toggles a DefaultCheckBoxView's check state on click and reports the new state to its listener,
 * passing null as the button. When the view needs a network and the device is not connected, the
 * state stays unchanged and an error toast is shown instead.
 */
package unnamed;

import android.view.View;

import com.welmerix.sdk.utils.CgToaster;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.R;
import com.brivivio.starfont.ui.DefaultCheckBoxView;

public class CheckBoxClickListener implements View.OnClickListener {
	final DefaultCheckBoxView checkBoxView;

	public CheckBoxClickListener(DefaultCheckBoxView checkBoxView) {
		this.checkBoxView = checkBoxView;
	}

	@Override // android.view.View.OnClickListener
	public void onClick(View v) {
		if (!DefaultCheckBoxView.getNeedNetwork(this.checkBoxView)
				|| CgUtility.getNetworkStatus(this.checkBoxView.getContext()) == CgUtility.NetworkStatus.CONNECTED) {
			this.checkBoxView.setChecked(!DefaultCheckBoxView.getChecked(this.checkBoxView));
			if (DefaultCheckBoxView.getListener(this.checkBoxView) != null) {
				DefaultCheckBoxView.getListener(this.checkBoxView).onCheckedChanged(null,
						DefaultCheckBoxView.getChecked(this.checkBoxView));
				return;
			}
			return;
		}
		CgToaster.show(this.checkBoxView.getContext(), R.string.err_need_network_to_select);
	}
}
