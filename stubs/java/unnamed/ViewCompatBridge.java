// Stand-in for the pull-to-refresh library's view compat helper, called by ViewCompatJellyBean and ViewLayerCompat.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewCompatBridge {
    public static void postOnAnimation(View view, Runnable action) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.postOnAnimation(action);
        } else {
            view.postDelayed(action, 16);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * This stub calls setLayerType on every API level, unlike the library, which skips it below
     * API 11.
     */
    public static void setLayerType(View view, int layerType) {
        view.setLayerType(layerType, null);
    }
}
