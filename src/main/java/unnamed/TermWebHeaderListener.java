/*
 * Handles header presses on the terms web screen: the left button closes the activity and the
 * right button does nothing.
 */
package unnamed;

import com.brivivio.starfont.activity.TermWebActivity;
import com.brivivio.starfont.ui.CellHeader.HeaderStyles;
import com.brivivio.starfont.ui.CellHeader.OnHeaderListener;

public class TermWebHeaderListener implements
		OnHeaderListener {
	final TermWebActivity activity;

	public TermWebHeaderListener(TermWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPressed(HeaderStyles style) {
		// Any other header style is ignored.
		switch (style) {
			case LEFT:
				activity.finish();
			break;
			
			case RIGHT:
			break;
		}
	}

	
}
