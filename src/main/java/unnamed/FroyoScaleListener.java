/*
 * Adapts ScaleGestureDetector callbacks to the FroyoGestureDetector's listener, passing on each
 * step's scale factor and focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.brivivio.starfont.ui.FroyoGestureDetector;

public class FroyoScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	final FroyoGestureDetector gestureDetector;

	public FroyoScaleListener(FroyoGestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override // android.view.ScaleGestureDetector.OnScaleGestureListener
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		// A NaN or infinite factor is not forwarded. Returning false leaves the event unconsumed,
		// so the detector measures the next factor from the last accepted span.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			return false;
		}
		this.gestureDetector.mListener.onScale(scaleFactor, detector.getFocusX(),
				detector.getFocusY());
		return true;
	}

	@Override // android.view.ScaleGestureDetector.OnScaleGestureListener
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the detector keep delivering onScale for this gesture.
		return true;
	}

	@Override // android.view.ScaleGestureDetector.OnScaleGestureListener
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
