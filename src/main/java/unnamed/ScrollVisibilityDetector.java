/*
 * Hides the fragment's purchase button when OnScrollDetector reports true and shows it otherwise,
 * passing the reported integer through unchanged.
 */
package unnamed;

import android.content.Context;

import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.ui.OnScrollDetector;

public class ScrollVisibilityDetector extends OnScrollDetector {
    final StarStoryFragment2 fragment;

    public ScrollVisibilityDetector(StarStoryFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void onDetect(boolean flag, int i) {
        if (flag) {
            StarStoryFragment2.hidePurchaseButtonFor(fragment, i);
            return;
        } else {
            StarStoryFragment2.showPurchaseButtonFor(fragment, i);
            return;
        }
    }
}
