// Stand-in for the pull-to-refresh library: a header above the refreshable view; pulling down past the header height and releasing refreshes.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Only two modes here; the library also has PULL_FROM_END, BOTH and MANUAL_REFRESH_ONLY, so a
     * pull from the end of the list is never handled.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION = 200;

    private final Mode mode;
    private final LoadingLayout header;
    private final T refreshableView;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener<T> listener;
    private State state = State.RESET;
    private boolean beingDragged;
    private boolean pullPossible;
    private float initialY;
    private SmoothScroll smoothScroll;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START, LoadingLayout.class);
    }

    /**
     * The attributes never choose the mode here; the library reads its ptrMode attribute from
     * them, while this constructor always pulls from the start.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START, LoadingLayout.class);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode, LoadingLayout.class);
    }

    public PullToRefreshBase(Context context, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
        this(context, null, mode, loadingLayoutClass);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, Class<? extends LoadingLayout> loadingLayoutClass) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.mode = mode;
        headerHeight = Math.round(48 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LoadingLayout loading;
        try {
            loading = loadingLayoutClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            loading = new LoadingLayout(context);
        }
        header = loading;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        setPadding(0, -headerHeight, 0, 0);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    // This header has no indicator to show or hide.
    public void setShowIndicator(boolean showIndicator) {
    }

    public final void onRefreshComplete() {
        if (state == State.REFRESHING) {
            setIsState(State.RESET);
        }
    }

    public void setIsBeingDragged(boolean isBeingDragged) {
        beingDragged = isBeingDragged;
    }

    public void setIsState(State state) {
        this.state = state;
        if (state == State.REFRESHING) {
            header.refreshing();
            smoothScrollTo(-headerHeight, SCROLL_DURATION, false);
            // The listener runs at once here, while the scroll to the header is only starting; the
            // library calls it after that scroll finishes.
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (state == State.RESET) {
            header.reset();
            smoothScrollTo(0, SCROLL_DURATION, false);
        }
    }

    public void smoothScrollToAndBack(int y, int duration) {
        smoothScrollTo(y, duration, true);
    }

    private void smoothScrollTo(int y, int duration, boolean andBack) {
        if (smoothScroll != null) {
            smoothScroll.stopped = true;
        }
        smoothScroll = new SmoothScroll(getScrollY(), y, duration, andBack);
        post(smoothScroll);
    }

    private boolean canStartPull() {
        return mode != Mode.DISABLED && state != State.REFRESHING && isReadyForPull();
    }

    private void pullTo(float y) {
        int pull = Math.round(Math.max(0f, y - initialY) / FRICTION);
        if (smoothScroll != null) {
            smoothScroll.stopped = true;
        }
        scrollTo(0, -pull);
        state = pull >= headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
    }

    private boolean startsDrag(MotionEvent event) {
        if (pullPossible && !beingDragged && event.getY() - initialY > touchSlop) {
            beingDragged = true;
        }
        return beingDragged;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            beingDragged = false;
            pullPossible = canStartPull();
            initialY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (!beingDragged && startsDrag(event)) {
                pullTo(event.getY());
            }
            break;
        default:
            break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            pullPossible = canStartPull();
            initialY = event.getY();
            return pullPossible;
        case MotionEvent.ACTION_MOVE:
            if (startsDrag(event)) {
                pullTo(event.getY());
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            pullPossible = false;
            if (beingDragged) {
                beingDragged = false;
                setIsState(state == State.RELEASE_TO_REFRESH && listener != null ? State.REFRESHING : State.RESET);
                return true;
            }
            break;
        default:
            break;
        }
        return false;
    }

    private final class SmoothScroll implements Runnable {
        private final int from;
        private final int to;
        private final int duration;
        private final boolean andBack;
        private long start = -1;
        boolean stopped;

        SmoothScroll(int from, int to, int duration, boolean andBack) {
            this.from = from;
            this.to = to;
            this.duration = duration;
            this.andBack = andBack;
        }

        @Override
        public void run() {
            if (stopped) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            if (start < 0) {
                start = now;
            }
            float done = duration <= 0 ? 1f : Math.min(1f, (now - start) / (float) duration);
            scrollTo(0, from + Math.round((to - from) * done));
            if (done < 1f) {
                postDelayed(this, 16);
            } else if (andBack) {
                smoothScrollTo(state == State.REFRESHING ? -headerHeight : 0, duration, false);
            }
        }
    }
}
