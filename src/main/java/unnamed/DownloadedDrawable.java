/*
 * A ColorDrawable that holds a BitmapDownloaderTask only through a weak reference, so the drawable
 * does not keep the task alive. getBitmapDownloaderTask returns null once the task has been
 * collected.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.brivivio.starfont.image.LocalImageLoader;

import java.lang.ref.WeakReference;

public class DownloadedDrawable extends ColorDrawable {
	final LocalImageLoader loader;
	private final WeakReference<BitmapDownloaderTask> taskReference;

	public DownloadedDrawable(LocalImageLoader loader, BitmapDownloaderTask task, ImageView imageView) {
		super(android.R.color.transparent);
		this.loader = loader;
		this.taskReference = new WeakReference<>(task);
	}

	public BitmapDownloaderTask getBitmapDownloaderTask() {
		return this.taskReference.get();
	}
}
