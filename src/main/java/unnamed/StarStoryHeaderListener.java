/*
 * Routes header presses on the story screen: left closes it, right opens the settings screen, and
 * share forwards a click to whichever story fragment is showing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.SettingActivity;
import com.brivivio.starfont.activity.StarStoryActivity;
import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.ui.CellHeader.HeaderStyles;
import com.brivivio.starfont.ui.CellHeader.OnHeaderListener;

public class StarStoryHeaderListener implements
		OnHeaderListener {
	final StarStoryActivity activity;

	public StarStoryHeaderListener(StarStoryActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onPressed(HeaderStyles style) {
		switch (style) {
			case LEFT:
				activity.finish();
			break;
			
			case RIGHT:
				Intent it = new Intent();
				it.setClass(activity.getContext(), SettingActivity.class);
				activity.startActivity(it);
			break;

			case SHARE:
				// A throwaway View carrying the share button's ID is built, so the fragment's
				// onClick takes the same branch as a real share-button tap.
				View view = new View(activity.getContext());
				view.setId(R.id.share_bt);
				// Only the two known fragment types get the click; any other fragment, or null,
				// leaves the press unhandled.
				if (StarStoryActivity.getFragment2(activity) instanceof StarStoryFragment) {
					((StarStoryFragment) StarStoryActivity.getFragment2(activity)).onClick(view);
				} else if (StarStoryActivity.getFragment2(activity) instanceof StarStoryFragment2) {
					((StarStoryFragment2) StarStoryActivity.getFragment2(activity)).onClick(view);
				}
			break;
		}
	}

	
}
