/*
 * Drives an ImageView's image matrix from touches. onTouch passes each event to a tap detector and
 * to a scale-and-drag detector, whose onDrag and onScale callbacks change suppMatrix. applyMatrix
 * then shifts suppMatrix so the image stays centred or edge to edge, and sets base times supp as
 * the view's matrix. update refits baseMatrix whenever the drawable changes, and onGlobalLayout
 * calls it when the size changes. The edge flags set by applyMatrix let a parent take back
 * horizontal drags once a side of the image is reached.
 */
package com.brivivio.starfont.ui;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import unnamed.PhotoViewGestureListener;
import unnamed.PhotoViewScaleRunnable;

/**
 * Pinch zoom, drag and double-tap zoom for an ImageView through its image matrix: the base matrix
 * fits the drawable to the view, the supp matrix holds the user's zoom and pan.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Static, so replacing it changes the interpolator for every attacher; zoomDuration is per
     * instance.
     */
    public static Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public int zoomDuration = 200;

    /**
     * getScale compares only suppMatrix's scale with these bounds, so 1.0 means the fitted size
     * from baseMatrix.
     */
    private final float minScale = 1.0f;
    private final float midScale = 1.75f;
    private final float maxScale = 3.0f;

    private final ImageView imageView;
    private final GestureDetector scaleDragDetector;
    private final android.view.GestureDetector tapDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer reused by getScale so that reading the scale allocates nothing.
     */
    private final float[] values = new float[9];

    /**
     * Recomputed on every applyMatrix call: true when that side of the image lies within one pixel
     * of the view's edge, so there is nothing more to reveal in that direction.
     */
    private boolean atLeftEdge;
    private boolean atRightEdge;
    /**
     * Last size seen, starting at 0 so the first layout with a real size always triggers update.
     */
    private int lastWidth;
    private int lastHeight;

    private View.OnLongClickListener longClickListener;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The scale-and-drag detector reports back through onDrag and onScale; the tap detector's
        // listeners are given this attacher so they can act on it.
        scaleDragDetector = new FroyoGestureDetector(imageView.getContext());
        scaleDragDetector.setOnGestureListener(this);
        tapDetector = new android.view.GestureDetector(imageView.getContext(),
                new PhotoViewGestureListener(this));
        tapDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener(this));
    }

    /**
     * Static accessors that expose private state and applyMatrix to code outside this class.
     */
    public static View.OnLongClickListener getLongClickListener(PhotoViewAttacher attacher) {
        return attacher.longClickListener;
    }

    public static Matrix getSuppMatrix(PhotoViewAttacher attacher) {
        return attacher.suppMatrix;
    }

    public static void checkAndDisplayMatrix(PhotoViewAttacher attacher) {
        attacher.applyMatrix();
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * The drawable's bounds as drawn on screen, or null without a sized drawable.
     */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        // Starts from the drawable's own size at the origin, so the mapped rect is exactly where
        // it lands on screen.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    public float getScale() {
        // Reads only the x scale of suppMatrix, so the value is relative to the fitted size
        // however baseMatrix scaled it; this holds while no rotation or skew is applied.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    /**
     * scale is not clamped to the min or max here. The animated path posts a runnable that starts
     * from the current scale.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (animate) {
            imageView.post(new PhotoViewScaleRunnable(this, getScale(), scale, focalX, focalY));
        } else {
            // setScale replaces the whole supp matrix, dropping any pan, then scales about the
            // focal point; applyMatrix then recentres or clamps.
            suppMatrix.setScale(scale, scale, focalX, focalY);
            applyMatrix();
        }
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /**
     * Called when the drawable changes: fits it again and drops the user's zoom.
     */
    public void update() {
        int width = viewWidth();
        int height = viewHeight();
        Drawable d = imageView.getDrawable();
        // Resetting before the check means a missing or unsized drawable, or a view not yet laid
        // out, leaves the identity matrix.
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            // Example: a 400x200 drawable in a 200x200 view scales by 0.5 to 200x100, and CENTER
            // moves it down 50.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        // The old zoom and pan are dropped, so they never carry over to a new image or size.
        suppMatrix.reset();
        applyMatrix();
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires for any layout in the tree; comparing with the last size keeps the
        // user's zoom on layouts that don't resize the view.
        if (imageView.getWidth() != lastWidth || imageView.getHeight() != lastHeight) {
            lastWidth = imageView.getWidth();
            lastHeight = imageView.getHeight();
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Returning false without a drawable leaves the events to the view's other handling.
        if (imageView.getDrawable() == null) {
            return false;
        }
        // Masking drops the pointer index bits, so the action can be compared with ACTION_DOWN and
        // the other constants.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        ViewParent parent = v.getParent();
        if (action == MotionEvent.ACTION_DOWN && parent != null) {
            // The pager may take the gesture back in onDrag once the image is at an edge.
            parent.requestDisallowInterceptTouchEvent(true);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getScale() < minScale) {
            // Only below the minimum, which onScale allows down to 0.75; lifting the fingers
            // animates back to 1.0 around the image's centre.
            RectF rect = getDisplayRect();
            if (rect != null) {
                v.post(new PhotoViewScaleRunnable(this, getScale(), minScale,
                        rect.centerX(), rect.centerY()));
            }
        }
        // Both detectors get every event, and returning true keeps the rest of the gesture coming
        // to this listener.
        tapDetector.onTouchEvent(ev);
        scaleDragDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags are ignored while a pinch is in progress, so the moving focus of two fingers does
        // not also pan the image.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();

        ViewParent parent = imageView.getParent();
        // Example: zoomed in with the left edge flush, a finger moving right by at least one pixel
        // cannot pan any further, so the parent may intercept again and, for example, page back.
        // The one-pixel threshold ignores jitter.
        if (parent != null && ((atLeftEdge && dx >= 1f) || (atRightEdge && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // Pinching may go a little below the minimum; lifting the fingers zooms back to it.
        float scale = getScale();
        // Example: at scale 2.5 with a factor of 1.5 the target 3.75 is clamped to 3.0, so the
        // post-scale is 3.0 / 2.5 = 1.2. At 1.0 with a factor of 0.5, the target is raised from
        // 0.5 to 0.75.
        float target = Math.max(minScale * 0.75f, Math.min(maxScale, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /**
     * Base first, then supp, so the user's zoom acts in view coordinates on the already fitted
     * image. The same matrix object is reused, so its contents change on the next call.
     */
    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * The correction is post-translated into suppMatrix itself, so it persists into later drags
     * instead of being applied only for drawing.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = boundsOffset(rect.left, rect.right, viewWidth());
            float dy = boundsOffset(rect.top, rect.bottom, viewHeight());
            // Uses the corrected position, with a one-pixel tolerance for float rounding.
            atLeftEdge = rect.left + dx >= -1f;
            atRightEdge = rect.right + dx <= viewWidth() + 1f;
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * The shift that centres a span smaller than the view, or else closes any gap at its ends.
     */
    private static float boundsOffset(float start, float end, int size) {
        // Examples with size 400: the span 0..200 fits and gets 100, which centres it; the span
        // 20..820 has a gap at the start and gets -20; the span -50..750 covers the view and gets
        // 0.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    private int viewWidth() {
        // Content width inside the padding; it is zero or negative before layout, which update
        // treats as not sized.
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

}
