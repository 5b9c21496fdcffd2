/*
 * Sets the typeface of each inflated text field to NanumGothic.ttf from FontManager at
 * construction; only the AttributeSet constructor exists.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brivivio.starfont.http.FontManager;

public class DefaultEditText extends EditText {

    public DefaultEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(FontManager.getFont(getContext(), "NanumGothic.ttf"));

    }

}
