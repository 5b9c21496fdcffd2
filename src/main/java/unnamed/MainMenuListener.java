/*
 * Switches the main screen between three fragments from the bottom menu: stars, bookmark feed and
 * pictures. Each choice first sets the header style, then shows the fragment, then logs an
 * analytics event. When the current fragment already has the chosen type, that same instance is
 * shown again instead of a new one, so its state is kept. onPressed has an empty body, so all menu
 * handling happens in onSelect.
 */
package unnamed;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.fragment.PicturesFragment;
import com.brivivio.starfont.fragment.StarsFragment;
import com.brivivio.starfont.fragment.StorysFragment2;
import com.brivivio.starfont.ui.CellHeader.ViewStyles;
import com.brivivio.starfont.ui.CellMenu.MenuStyles;
import com.brivivio.starfont.ui.CellMenu.OnMenuListener;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

public class MainMenuListener implements OnMenuListener {
	final MainActivity activity;

	public MainMenuListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPressed(MenuStyles style) {
	}

	@Override
	public void onSelect(int id) {
		switch (id) {
		case R.id.btnMenuStars:
			// Stars and bookmark use the MAIN header style; only the write item switches to
			// PICTURES.
			MainActivity.getHeader(activity).setHeaderStyle(
					ViewStyles.MAIN);
			if (MainActivity.getCurrentFragment(activity) instanceof StarsFragment) {
				// Showing the existing instance again keeps its state; any other fragment type is
				// replaced with a fresh StarsFragment.
				MainActivity.displayFragment(activity, MainActivity.getCurrentFragment(activity));
			} else {
				MainActivity.displayFragment(activity, new StarsFragment());
			}
			GoogleAnalyticsEvent.MainMenuStar(activity.getContext());
			break;
		// Follows the same reuse-or-create pattern for StorysFragment2, then logs the feed event.
		case R.id.btnMenuBookmark:
			MainActivity.getHeader(activity).setHeaderStyle(
					ViewStyles.MAIN);
			if (MainActivity.getCurrentFragment(activity) instanceof StorysFragment2) {
				MainActivity.displayFragment(activity, MainActivity.getCurrentFragment(activity));
			} else {
				MainActivity.displayFragment(activity, new StorysFragment2());
			}
			GoogleAnalyticsEvent.MainMenuFeed(activity.getContext());
			break;
		case R.id.btnMenuWrite:
			// The pictures screen needs the PICTURES header style, which is set before the
			// fragment is displayed.
			MainActivity.getHeader(activity).setHeaderStyle(
					ViewStyles.PICTURES);
			if (MainActivity.getCurrentFragment(activity) instanceof PicturesFragment) {
				MainActivity.displayFragment(activity, MainActivity.getCurrentFragment(activity));
			} else {
				MainActivity.displayFragment(activity, new PicturesFragment());
			}
			GoogleAnalyticsEvent.MainMenuPaintting(activity.getContext());
			// Ids outside these three cases leave both the header and the fragment unchanged.
			break;
		}
	
	}
}
