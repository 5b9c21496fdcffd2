/*
 * Header listener for FaqActivity in which only a LEFT press acts, finishing the activity; every
 * other header style is ignored.
 */
package unnamed;

import com.brivivio.starfont.activity.FaqActivity;
import com.brivivio.starfont.ui.CellHeader.HeaderStyles;
import com.brivivio.starfont.ui.CellHeader.OnHeaderListener;

public class FaqHeaderListener implements OnHeaderListener {
	final FaqActivity activity;

	public FaqHeaderListener(FaqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPressed(HeaderStyles style) {
		switch (style) {
		case LEFT:
			activity.finish();
			break;
		default:
			break;
		}

	}

}
