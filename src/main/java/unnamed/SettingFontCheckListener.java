/*
 * Saves a checkbox's state as a boolean preference keyed by the purchased font's product ID, so
 * each font keeps its own on/off setting.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.model.PurchaseFontBean;

public class SettingFontCheckListener implements
		OnCheckedChangeListener {
	final SettingActivity activity;
	private final PurchaseFontBean bean;

	public SettingFontCheckListener(SettingActivity activity,
			PurchaseFontBean bean) {
		this.activity = activity;
		this.bean = bean;
	}


	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// Runs on every change, including ones made through setChecked, since this listener cannot
		// tell those from user taps.
		CgUtility.putPrefBooleanValue(activity.getContext(), bean.productId, isChecked);
	}

}
