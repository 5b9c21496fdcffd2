/*
 * Subclasses PullToRefreshListView only to pass every constructor straight to the parent and to
 * mark three inherited operations final, each still delegating unchanged to the parent.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class MyPullToRefreshListView extends PullToRefreshListView {

	public MyPullToRefreshListView(Context context) {
		super(context);
	}

	public MyPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

	public MyPullToRefreshListView(Context context, PullToRefreshBase.Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
		super(context, mode, loadingLayoutClass);
	}

	/**
	 * Each override adds no behaviour; being final, it stops any further subclass from replacing
	 * the drag flag, state or scroll-and-return logic.
	 */
	@Override
	public final void setIsBeingDragged(boolean isBeingDragged) {
		super.setIsBeingDragged(isBeingDragged);
	}

	@Override
	public final void setIsState(State state) {
		super.setIsState(state);
	}

	@Override
	public final void smoothScrollToAndBack(int y, int duration) {
		super.smoothScrollToAndBack(y, duration);
	}

}
