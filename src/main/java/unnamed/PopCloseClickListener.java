/*
 * Click listener that closes the pop view through its animated hide path instead of removing it at
 * once.
 */
package unnamed;

import android.view.View;

import com.rentanix.adlib.AdlibPopView;

public final class PopCloseClickListener implements android.view.View.OnClickListener {
    public PopCloseClickListener(AdlibPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onClick(View v) {
        popView.hideWithAnimation();
    }

    final AdlibPopView popView;
}
