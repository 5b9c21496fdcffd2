/*
 * When the hide animation ends, releases the pop view if it has a web view reference, and then
 * calls the manager's k().
 */
package unnamed;

import android.view.animation.Animation;

import com.rentanix.adlib.AdlibPopView;

public final class PopDismissAnimationListener implements Animation.AnimationListener {
    public PopDismissAnimationListener(AdlibPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(AdlibPopView.getWebView(popView) != null) {
            popView.release();
        }
        // The manager is told on every animation end, whether or not a release happened.
        popView.manager.k();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
    
    final AdlibPopView popView;
}
