/*
 * Static helpers that forward postOnAnimation and setBackground to ViewCompatBridge. The API 16
 * target annotation keeps lint from flagging the newer calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.View;

@TargetApi(16)
public class ViewCompatJellyBean {
	public static void postOnAnimation(View view, Runnable action) {
		ViewCompatBridge.postOnAnimation(view, action);
	}
	
	public static void setBackground(View view, Drawable background) {
		ViewCompatBridge.setBackground(view, background);
	}
}
