/*
 * Forwards setLayerType to ViewCompatBridge, under an API 11 target annotation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(11)
public class ViewLayerCompat {
	public static void setLayerType(View view, int layerType) {
		ViewCompatBridge.setLayerType(view, layerType);
	}
}
