/*
 * Completes a CgBitmapPostTask by passing its loader, target view and prepared drawable to
 * CgImageLoader.displayDrawable.
 */
package unnamed;

import com.brivivio.starfont.image.CgImageLoader;

class CgBitmapApplyRunnable implements Runnable {

    CgBitmapApplyRunnable(CgBitmapPostTask cgbitmappostask) {
        task = cgbitmappostask;
    }

    @Override
    public void run() {
        CgImageLoader.displayDrawable(task.loader, task.holder.view, task.drawable);
    }

    final CgBitmapPostTask task;
}
