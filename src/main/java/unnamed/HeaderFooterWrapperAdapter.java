/*
 * A ListAdapter that puts a list of FooterInfo rows before the wrapped adapter's items, for a grid
 * with numColumns columns. Each footer fills a whole row: its container sits in the row's first
 * cell and the other numColumns - 1 cells are invisible placeholders. The first footers.size() *
 * numColumns positions are footer cells, and each later position maps to a wrapped position by
 * subtracting that count. Observers are registered with both adapters, so footer removal and
 * column changes notify through dataSetObservable, while item changes come from the wrapped
 * adapter.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.welmerix.sdk.utils.CgLog;

import java.util.ArrayList;
import java.util.Iterator;

public class HeaderFooterWrapperAdapter implements Filterable, WrapperListAdapter {
	/**
	 * This is the caller's own list object; removeFooter edits it in place.
	 */
	ArrayList<FooterInfo> footers;
	/**
	 * True when every footer is selectable. It is recomputed whenever the footer list changes here
	 * and is read by areAllItemsEnabled.
	 */
	boolean footersSelectable;
	private DataSetObservable dataSetObservable = new DataSetObservable();
	private boolean filterable;
	private int numColumns = 1;
	private ListAdapter wrappedAdapter;

	public int getFootersCount() {
		return this.footers.size();
	}

	@Override // android.widget.WrapperListAdapter
	public ListAdapter getWrappedAdapter() {
		return this.wrappedAdapter;
	}

	@Override // android.widget.Adapter
	public boolean isEmpty() {
		// Empty only when there are no footers and the wrapped adapter is absent or empty.
		return (this.wrappedAdapter == null || this.wrappedAdapter.isEmpty()) && getFootersCount() == 0;
	}

	public HeaderFooterWrapperAdapter(ArrayList<FooterInfo> footerViewInfos, ListAdapter adapter) {
		this.wrappedAdapter = adapter;
		this.filterable = this.wrappedAdapter instanceof Filterable;
		this.footers = footerViewInfos;
		this.footersSelectable = areAllFootersUnselectable(footerViewInfos);
	}

	public void setNumColumns(int numColumns) {
		// A new column count shifts every wrapped position, so observers are told; an unchanged
		// value sends no notification.
		if (numColumns < 1) {
			throw new IllegalArgumentException("Number of columns must be 1 or more");
		} else if (this.numColumns != numColumns) {
			this.numColumns = numColumns;
			notifyDataSetChanged();
		}
	}

	// Returns true when the list is null or every footer is selectable.
	private boolean areAllFootersUnselectable(ArrayList<FooterInfo> footerInfos) {
		if (footerInfos != null) {
			Iterator<FooterInfo> it2 = footerInfos.iterator();
			while (it2.hasNext()) {
				FooterInfo info = it2.next();
				if (!info.selectable) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean removeFooter(View v) {
		for (int i = 0; i < this.footers.size(); i++) {
			// Matches by view identity, not equals, and removes only the first match.
			if (this.footers.get(i).view == v) {
				this.footers.remove(i);
				this.footersSelectable = areAllFootersUnselectable(this.footers);
				this.dataSetObservable.notifyChanged();
				return true;
			}
		}
		return false;
	}

	@Override // android.widget.Adapter
	public int getCount() {
		if (this.wrappedAdapter != null) {
			// For example, 2 footers in 3 columns plus 10 wrapped items give 2 * 3 + 10 = 16
			// positions.
			return (getFootersCount() * this.numColumns) + this.wrappedAdapter.getCount();
		}
		return getFootersCount() * this.numColumns;
	}

	@Override // android.widget.ListAdapter
	public boolean areAllItemsEnabled() {
		if (this.wrappedAdapter == null) {
			return true;
		}
		return this.footersSelectable && this.wrappedAdapter.areAllItemsEnabled();
	}

	@Override // android.widget.ListAdapter
	public boolean isEnabled(int position) {
		int numFootersAndPlaceholders = getFootersCount() * this.numColumns;
		if (position < numFootersAndPlaceholders) {
			// With 3 columns, position 3 is footer 1's first cell and uses its selectable flag,
			// while positions 4 and 5 are placeholders and always disabled.
			return position % this.numColumns == 0 && this.footers.get(position / this.numColumns).selectable;
		}
		int adjPosition = position - numFootersAndPlaceholders;
		if (this.wrappedAdapter == null || adjPosition >= this.wrappedAdapter.getCount()) {
			// Positions past the last wrapped item are out of range, as is any non-footer position
			// when there is no wrapped adapter.
			throw new ArrayIndexOutOfBoundsException(position);
		}
		return this.wrappedAdapter.isEnabled(adjPosition);
	}

	@Override // android.widget.Adapter
	public Object getItem(int position) {
		int numHeadersAndPlaceholders = getFootersCount() * this.numColumns;
		if (position < numHeadersAndPlaceholders) {
			// A footer's first cell returns its data; placeholder cells have no item and return
			// null.
			return position % this.numColumns == 0 ? this.footers.get(position / this.numColumns).data : null;
		}
		int adjPosition = position - numHeadersAndPlaceholders;
		if (this.wrappedAdapter == null || adjPosition >= this.wrappedAdapter.getCount()) {
			throw new ArrayIndexOutOfBoundsException(position);
		}
		return this.wrappedAdapter.getItem(adjPosition);
	}

	@Override // android.widget.Adapter
	public long getItemId(int position) {
		int numHeadersAndPlaceholders = getFootersCount() * this.numColumns;
		if (this.wrappedAdapter != null && position >= numHeadersAndPlaceholders) {
			int adjPosition = position - numHeadersAndPlaceholders;
			if (adjPosition < this.wrappedAdapter.getCount()) {
				return this.wrappedAdapter.getItemId(adjPosition);
			}
		}
		// Footer cells, placeholders and out-of-range positions all get -1 instead of an
		// exception.
		return -1;
	}

	@Override // android.widget.Adapter
	public boolean hasStableIds() {
		if (this.wrappedAdapter != null) {
			return this.wrappedAdapter.hasStableIds();
		}
		return false;
	}

	@Override // android.widget.Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		int numFootersAndPlaceholders = getFootersCount() * this.numColumns;
		CgLog.e(getClass(), "numFootersAndPlaceholders : " + numFootersAndPlaceholders + " / position : " + position);
		if (position < numFootersAndPlaceholders) {
			ViewGroup footerViewContainer = this.footers.get(position / this.numColumns).container;
			if (position % this.numColumns == 0) {
				return footerViewContainer;
			}
			if (convertView == null) {
				convertView = new View(parent.getContext());
			}
			convertView.setVisibility(View.INVISIBLE);
			// The placeholder takes the footer container's current height so the row lines up; a
			// convertView passed in is reused instead of creating a new view.
			convertView.setMinimumHeight(footerViewContainer.getHeight());
			return convertView;
		}
		int adjPosition = position - numFootersAndPlaceholders;
		if (this.wrappedAdapter != null && adjPosition < this.wrappedAdapter.getCount()) {
			return this.wrappedAdapter.getView(adjPosition, convertView, parent);
		}
		throw new ArrayIndexOutOfBoundsException(position);
	}

	@Override // android.widget.Adapter
	public int getItemViewType(int position) {
		int numFootersAndPlaceholders = getFootersCount() * this.numColumns;
		if (position < numFootersAndPlaceholders && position % this.numColumns != 0) {
			if (this.wrappedAdapter != null) {
				// Placeholders use the one extra type that getViewTypeCount adds, numbered just
				// past the wrapped adapter's types, so recycled placeholder views are never handed
				// to item positions.
				return this.wrappedAdapter.getViewTypeCount();
			}
			return 1;
		}
		if (this.wrappedAdapter != null && position >= numFootersAndPlaceholders) {
			int adjPosition = position - numFootersAndPlaceholders;
			if (adjPosition < this.wrappedAdapter.getCount()) {
				return this.wrappedAdapter.getItemViewType(adjPosition);
			}
		}
		// -2 is AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
		return -2;
	}

	@Override // android.widget.Adapter
	public int getViewTypeCount() {
		if (this.wrappedAdapter != null) {
			return this.wrappedAdapter.getViewTypeCount() + 1;
		}
		// Without a wrapped adapter, placeholders use type 1, which this count of 2 covers.
		return 2;
	}

	@Override // android.widget.Adapter
	public void registerDataSetObserver(DataSetObserver observer) {
		// Registering with the wrapped adapter as well lets its own item changes reach the same
		// observer.
		this.dataSetObservable.registerObserver(observer);
		if (this.wrappedAdapter != null) {
			this.wrappedAdapter.registerDataSetObserver(observer);
		}
	}

	@Override // android.widget.Adapter
	public void unregisterDataSetObserver(DataSetObserver observer) {
		this.dataSetObservable.unregisterObserver(observer);
		if (this.wrappedAdapter != null) {
			this.wrappedAdapter.unregisterDataSetObserver(observer);
		}
	}

	@Override // android.widget.Filterable
	public Filter getFilter() {
		if (this.filterable) {
			// Filtering is delegated entirely to the wrapped adapter; the result is null when that
			// adapter was not Filterable at construction.
			return ((Filterable) this.wrappedAdapter).getFilter();
		}
		return null;
	}

	public void notifyDataSetChanged() {
		this.dataSetObservable.notifyChanged();
	}
}
