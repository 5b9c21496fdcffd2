/*
 * On a left press, saves the push setting and then closes the settings screen; a right press does
 * nothing.
 */
package unnamed;

import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.ui.CellHeader.HeaderStyles;
import com.brivivio.starfont.ui.CellHeader.OnHeaderListener;

public class SettingHeaderListener implements
		OnHeaderListener {
	final SettingActivity activity;

	public SettingHeaderListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPressed(HeaderStyles style) {
		switch (style) {
			case LEFT:
				// Saving first means the setting is stored before the screen is closed.
				SettingActivity.savePushSettingOf(activity);
				activity.finish();
			break;
			
			case RIGHT:
			break;
		}
	}

	
}
