/*
 * Handles presses on the purchase screen's header bar: the left button closes the activity and the
 * right button does nothing.
 */
package unnamed;

import com.brivivio.starfont.activity.PurchaseActivity;
import com.brivivio.starfont.ui.CellHeader.HeaderStyles;
import com.brivivio.starfont.ui.CellHeader.OnHeaderListener;

public class PurchaseHeaderListener implements
		OnHeaderListener {
	final PurchaseActivity activity;

	public PurchaseHeaderListener(PurchaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPressed(HeaderStyles style) {
		// Any other header style falls through the switch with no action.
		switch (style) {
			case LEFT:
				activity.finish();
			break;
			
			case RIGHT:
			break;
		}
	}
}
