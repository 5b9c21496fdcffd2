/*
 * An ImageView that forces matrix scaling and hands its touches to a PhotoViewAttacher made in the
 * constructor. Every way of setting a new image tells the attacher to fit the image again and
 * reset the zoom. Both shorter constructors chain to the three-argument one, so the attacher is
 * always made.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView zoomed and panned by its own {@link PhotoViewAttacher}.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX makes the view draw with the matrix passed to setImageMatrix; super is called
        // directly so that setting the scale type goes straight to ImageView.
        super.setScaleType(ScaleType.MATRIX);
        // The attacher sets itself as the view's touch listener, so setting another touch listener
        // later replaces its zoom handling.
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before the attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Same guard as in setImageDrawable; every image setter refits and resets the zoom once
        // the attacher exists.
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

}
