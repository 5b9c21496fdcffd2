/*
 * Handles gestures for PhotoViewAttacher. A long press goes to the attacher's long-click listener,
 * if one is set, with the attacher's image view as the clicked view. Single-tap-up only logs and
 * single-tap-confirmed adds nothing; both return SimpleOnGestureListener's default of false, so
 * neither tap consumes the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.ui.PhotoViewAttacher;

public class PhotoViewGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	final PhotoViewAttacher attacher;

	public PhotoViewGestureListener(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	@Override // android.view.GestureDetector.SimpleOnGestureListener,
	// android.view.GestureDetector.OnGestureListener
	public void onLongPress(MotionEvent e) {
		if (PhotoViewAttacher.getLongClickListener(this.attacher) != null) {
			PhotoViewAttacher.getLongClickListener(this.attacher).onLongClick(
					this.attacher.getImageView());
		}
	}

	@Override // android.view.GestureDetector.SimpleOnGestureListener,
	// android.view.GestureDetector.OnGestureListener
	public boolean onSingleTapUp(MotionEvent event) {
		CgLog.e(getClass(), "onSingleTapUp : ");
		return super.onSingleTapUp(event);
	}

	@Override // android.view.GestureDetector.SimpleOnGestureListener,
	// android.view.GestureDetector.OnDoubleTapListener
	public boolean onSingleTapConfirmed(MotionEvent event) {
		return super.onSingleTapConfirmed(event);
	}
}
