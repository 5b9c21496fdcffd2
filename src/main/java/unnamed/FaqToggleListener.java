/*
 * On click, shows the question view and hides the answer view of the held row, with the same
 * effect as FaqCollapseListener's onClick.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brivivio.starfont.adapter.FaqAdapter;

public class FaqToggleListener implements
		OnClickListener {
	final FaqAdapter adapter;
	private final FaqViewHolder holder;

	public FaqToggleListener(FaqAdapter adapter, FaqViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	

	@Override
	public void onClick(View v) {
		holder.questionView.setVisibility(View.VISIBLE);
		holder.answerView.setVisibility(View.GONE);
	}
	
}
