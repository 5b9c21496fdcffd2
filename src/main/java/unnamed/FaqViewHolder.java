/*
 * Groups the count, arrow, question and answer views of one FAQ row; the answer is a ViewGroup, so
 * it can hold several child views.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivio.starfont.adapter.FaqAdapter;

public class FaqViewHolder {
	final FaqAdapter adapter;

	public FaqViewHolder(FaqAdapter adapter) {
		this.adapter = adapter;
	}
	
	public TextView countView;
	public TextView arrowView;
	public ViewGroup answerView;
	public TextView questionView;
}
