/*
 * On click, shows the question view and hides the answer view of the row held by the given
 * FaqViewHolder.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brivivio.starfont.adapter.FaqAdapter;

public class FaqCollapseListener implements
		OnClickListener {
	final FaqAdapter adapter;
	private final FaqViewHolder holder;

	public FaqCollapseListener(FaqAdapter adapter, FaqViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	

	@Override
	public void onClick(View v) {
		// GONE rather than INVISIBLE, so the answer takes no layout space and the row shrinks
		// back.
		holder.questionView.setVisibility(View.VISIBLE);
		holder.answerView.setVisibility(View.GONE);
	}

}
