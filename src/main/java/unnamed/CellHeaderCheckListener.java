/*
 * Reports any toggle of the header's compound button, on or off, as an ECT press to the header's
 * listener, and does nothing when no listener is set.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brivivio.starfont.ui.CellHeader;

public class CellHeaderCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CellHeader header;

	public CellHeaderCheckListener(CellHeader header) {
		this.header = header;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (CellHeader.getHeaderListener(this.header) != null) {
			CellHeader.getHeaderListener(this.header).onPressed(CellHeader.HeaderStyles.ECT);
		}
	}
}
