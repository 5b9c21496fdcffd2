/*
 * On click, shows the answer view and hides the question view of the row held by the given
 * FaqViewHolder.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.brivivio.starfont.adapter.FaqAdapter;

public class FaqExpandListener implements
		OnClickListener {
	final FaqAdapter adapter;
	private final FaqViewHolder holder;

	public FaqExpandListener(FaqAdapter adapter, FaqViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	

	@Override
	public void onClick(View v) {
		// The answer is shown before the question is removed; GONE frees the question's layout
		// space.
		holder.answerView.setVisibility(View.VISIBLE);
		holder.questionView.setVisibility(View.GONE);
	}
	
}
