/*
 * Placeholder drawable that lets code holding an ImageView find out which download currently owns
 * that view.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * CgImageDownloader's transparent placeholder; it ties the view to its running DownloaderTask.
 */
public class DownloaderDrawable extends ColorDrawable {
	private final WeakReference<DownloaderTask> taskReference;

	public DownloaderDrawable(DownloaderTask task, ImageView imageView) {
		super(Color.TRANSPARENT);
		// Because the reference is weak, a finished task can be collected while the drawable stays
		// on the view; getBitmapDownloaderTask then returns null.
		this.taskReference = new WeakReference<DownloaderTask>(task);
	}

	public DownloaderTask getBitmapDownloaderTask() {
		return taskReference.get();
	}
}
