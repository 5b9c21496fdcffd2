/*
 * Sets a fixed drawable on an image view when run, so the change can be posted to the thread that
 * owns the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.LocalImageLoader;

public class SetDrawableTask implements Runnable {
	private final Drawable drawable;
	private final ImageView imageView;
	final LocalImageLoader loader;

	public SetDrawableTask(LocalImageLoader loader, ImageView imageView, Drawable drawable) {
		this.loader = loader;
		this.imageView = imageView;
		this.drawable = drawable;
	}

	@Override // java.lang.Runnable
	public void run() {
		this.imageView.setImageDrawable(this.drawable);
	}
}
