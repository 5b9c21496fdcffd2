/*
 * Stores the push-popup checkbox state under the fixed preference key "push_popup" each time it
 * changes.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.activity.SettingActivity;

public class SettingPushCheckListener implements
		OnCheckedChangeListener {
	final SettingActivity activity;

	public SettingPushCheckListener(SettingActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// The same key must be used wherever the push-popup setting is read, or the stored choice
		// will not be seen.
		CgUtility.putPrefBooleanValue(activity.getContext(), "push_popup", isChecked);
	}

	
}
