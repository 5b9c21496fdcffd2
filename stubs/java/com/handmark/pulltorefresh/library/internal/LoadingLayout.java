// Stand-in for the pull-to-refresh library: the header shown above the list, a spinner while refreshing.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Only a spinner here; the library's layout also shows pull and release labels and an image.
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar progress;

    public LoadingLayout(Context context) {
        super(context);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.INVISIBLE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void refreshing() {
        progress.setVisibility(View.VISIBLE);
    }

    public void reset() {
        progress.setVisibility(View.INVISIBLE);
    }
}
