/*
 * Animates a zoom from startScale to endScale about a fixed focal point over the attacher's
 * zoomDuration. Each run eases elapsed time through the attacher's interpolator and applies to the
 * supplementary matrix only the ratio needed to reach the current target zoom. It then redisplays
 * and reposts itself for the next frame until progress reaches 1, and stops if there is no image
 * view.
 */
package unnamed;

import android.widget.ImageView;

import com.brivivio.starfont.ui.Compat;
import com.brivivio.starfont.ui.PhotoViewAttacher;

public class PhotoViewScaleRunnable implements Runnable {
	final PhotoViewAttacher attacher;
	private final float endScale;
	private final float pivotX;
	private final float pivotY;
	private final long startTime;
	private final float startScale;

	public PhotoViewScaleRunnable(PhotoViewAttacher attacher, float startScale,
			float endScale, float focalX, float focalY) {
		this.attacher = attacher;
		this.pivotX = focalX;
		this.pivotY = focalY;
		this.startTime = System.currentTimeMillis();
		this.startScale = startScale;
		this.endScale = endScale;
	}

	@Override // java.lang.Runnable
	public void run() {
		ImageView imageView = this.attacher.getImageView();
		if (imageView != null) {
			float t = getInterpolatedProgress();
			float targetZoom = this.startScale
					+ ((this.endScale - this.startScale) * t);
			// Scaling by target over current lands on the target whatever earlier frames did. For
			// example, start 1, end 3 and progress 0.5 give a target of 2; at a current scale of
			// 1.6, the step is 1.25.
			float deltaScale = targetZoom / this.attacher.getScale();
			PhotoViewAttacher.getSuppMatrix(this.attacher).postScale(deltaScale,
					deltaScale, this.pivotX, this.pivotY);
			PhotoViewAttacher.checkAndDisplayMatrix(this.attacher);
			if (t < 1.0f) {
				Compat.postOnAnimation(imageView, this);
			}
		}
	}

	private float getInterpolatedProgress() {
		float t = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) * 1.0f
				/ this.attacher.zoomDuration);
		return PhotoViewAttacher.interpolator.getInterpolation(t);
	}
}
