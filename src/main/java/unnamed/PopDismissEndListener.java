/*
 * On the end of a hide animation, releases the pop view when its web view reference is non-null,
 * and afterwards calls manager.k().
 */
package unnamed;

import android.view.animation.Animation;

import com.rentanix.adlib.AdlibPopView;

public final class PopDismissEndListener implements Animation.AnimationListener {
    public PopDismissEndListener(AdlibPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(AdlibPopView.getWebView(popView) != null) {
            popView.release();
        }
        // Reached on every animation end, with or without the release above.
        popView.manager.k();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
    
    final AdlibPopView popView;
}
