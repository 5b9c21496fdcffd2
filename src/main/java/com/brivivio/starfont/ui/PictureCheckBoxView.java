/*
 * Adds no behaviour to CheckBox; both constructors only pass their arguments on, so it acts as a
 * standard check box.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The selection check box drawn over a picture cell in delete mode.
 */
public class PictureCheckBoxView extends CheckBox {

    public PictureCheckBoxView(Context context) {
        super(context);
    }

    public PictureCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
