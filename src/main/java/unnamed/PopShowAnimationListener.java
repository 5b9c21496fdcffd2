/*
 * Marks the pop view active only once its show animation has ended, and then calls the manager's
 * j(). Until then, isActive keeps its earlier value.
 */
package unnamed;

import android.view.animation.Animation;

import com.rentanix.adlib.AdlibPopView;

public final class PopShowAnimationListener implements Animation.AnimationListener {
    PopShowAnimationListener(AdlibPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popView.isActive = true;
        popView.manager.j();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
    
    final AdlibPopView popView;
}
