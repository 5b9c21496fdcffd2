/*
 * A FrameLayout that measures its width as the HeaderGridView's measured width minus the grid's
 * left and right padding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.brivivio.starfont.ui.HeaderGridView;

public class HeaderGridWrapper extends FrameLayout {
	final HeaderGridView gridView;

	public HeaderGridWrapper(HeaderGridView gridView, Context context) {
		super(context);
		this.gridView = gridView;
	}

	@Override // android.view.View
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Keeps the parent's width mode but uses the grid's inner size, and passes the height spec
		// through unchanged. A 720-wide grid with 16 padding on each side gives 688.
		super.onMeasure(
				View.MeasureSpec.makeMeasureSpec((this.gridView.getMeasuredWidth() - this.gridView.getPaddingLeft())
						- this.gridView.getPaddingRight(), View.MeasureSpec.getMode(widthMeasureSpec)),
				heightMeasureSpec);
	}
}
