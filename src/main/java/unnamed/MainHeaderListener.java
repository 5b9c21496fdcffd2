/*
 * Header listener for MainActivity. LEFT finishes the activity, and ECT changes the mode of the
 * current fragment only when it is a PicturesFragment. RIGHT opens SettingActivity and, for a
 * PicturesFragment, calls setHeaderEct on the header.
 */
package unnamed;

import android.content.Intent;

import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.fragment.PicturesFragment;
import com.brivivio.starfont.ui.CellHeader.HeaderStyles;
import com.brivivio.starfont.ui.CellHeader.OnHeaderListener;

public class MainHeaderListener implements OnHeaderListener {
	final MainActivity activity;

	public MainHeaderListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPressed(HeaderStyles style) {
		switch (style) {
		case LEFT:
			activity.finish();
			break;
		case ECT:
			// The instanceof test also guards against a null current fragment, because instanceof
			// is false for null.
			if (MainActivity.getCurrentFragment(activity) instanceof PicturesFragment) {
				((PicturesFragment) MainActivity
						.getCurrentFragment(activity))
						.changeMode();
			}
			break;
		case RIGHT:
			Intent i = new Intent();
			i.setClass(activity.getContext(), SettingActivity.class);
			activity.startActivity(i);
			// The header is only set to its ect state while the pictures screen is showing; other
			// fragments keep their header as is.
			if (MainActivity.getCurrentFragment(activity) instanceof PicturesFragment) {
				MainActivity.getHeader(activity)
						.setHeaderEct();
			}
			break;
		default:
			break;
		}

	}

}
