/*
 * Completes a BgBitmapPostTask by passing its loader, target view and prepared drawable to
 * BgImageLoader.setDrawable.
 */
package unnamed;

import com.brivivio.starfont.image.BgImageLoader;

class BgBitmapApplyRunnable implements Runnable {

    BgBitmapApplyRunnable(BgBitmapPostTask bgbitmappostask) {
        task = bgbitmappostask;
    }

    @Override
    public void run() {
        BgImageLoader.setDrawable(task.loader, task.holder.view, task.drawable);
    }

    final BgBitmapPostTask task;
}
