/*
 * Handles taps for a PhotoViewAttacher. A confirmed single tap that lands on the image is reported
 * as a photo tap in fractions of the displayed image; otherwise it is reported as a view tap in
 * pixels. A double tap zooms around the tapped point through three scale levels, and with no
 * attacher both kinds of tap are ignored.
 */
package com.brivivio.starfont.ui;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An {@link android.view.GestureDetector.OnDoubleTapListener} that forwards taps to a
 * {@link PhotoViewAttacher} and cycles its scale on double tap.
 */
public class DefaultOnDoubleTapListener implements android.view.GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    /**
     * Default constructor
     *
     * @param photoViewAttacher PhotoViewAttacher to bind to
     */
    public DefaultOnDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
        setPhotoViewAttacher(photoViewAttacher);
    }

    public void setPhotoViewAttacher(PhotoViewAttacher newAttacher) {
        this.attacher = newAttacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (this.attacher == null)
            return false;

        ImageView imageView = this.attacher.getImageView();
        if (null != this.attacher.getOnPhotoTapListener()) {
            final RectF displayRect = this.attacher.getDisplayRect();

            // A null display rect skips the photo tap and falls through to the view tap.
            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Fractions of the displayed image: with left 100 and width 400, x 300 gives
                    // 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo listener or display rect, or when the tap missed the
        // image. It returns false even after a view tap.
        if (this.attacher.getOnViewTapListener() != null)
            this.attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (this.attacher == null)
            return false;

        try {
            float scale = this.attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Cycles from minimum to medium to maximum and back: with levels 1, 1.75 and 3, scale
            // 1 goes to 1.75, then to 3, then to 1.
            if (scale < this.attacher.getMediumScale())
                this.attacher.setScale(this.attacher.getMediumScale(), x, y, true);

            else if (scale >= this.attacher.getMediumScale()
                    && scale < this.attacher.getMaximumScale())
                this.attacher.setScale(this.attacher.getMaximumScale(), x, y, true);

            else
                this.attacher.setScale(this.attacher.getMinimumScale(), x, y, true);

        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // An ArrayIndexOutOfBoundsException from the scale change is swallowed, and the double tap
        // is still reported as handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Wait for the confirmed onSingleTap() instead
        return false;
    }

}
