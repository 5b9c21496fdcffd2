// Stand-in for the Google Mobile Ads banner view: an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks the SDK's loadAd, setAdSize, setAdUnitId and setAdListener.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
