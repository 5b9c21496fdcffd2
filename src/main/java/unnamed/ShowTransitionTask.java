/*
 * Installs a TransitionDrawable on an image view, then starts its 400 ms transition from the first
 * layer to the second.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.LocalImageLoader;

public class ShowTransitionTask implements Runnable {
	private final ImageView imageView;
	final LocalImageLoader loader;
	private final TransitionDrawable transition;

	public ShowTransitionTask(LocalImageLoader loader, ImageView imageView, TransitionDrawable drawable) {
		this.loader = loader;
		this.imageView = imageView;
		this.transition = drawable;
	}

	@Override // java.lang.Runnable
	public void run() {
		this.imageView.setImageDrawable(this.transition);
		this.transition.startTransition(400);
	}
}
