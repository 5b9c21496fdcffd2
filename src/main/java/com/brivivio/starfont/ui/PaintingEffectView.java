/*
 * Finds the effect panel's controls by id once inflation finishes, wires them to listeners the
 * caller supplies, and loads a text's settings back into them. Every setter reaches children found
 * in onFinishInflate, so it needs that to have run and needs the layout to hold every id used
 * here.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brivivio.starfont.R;

/**
 * The effect panel of the painting screen: bold, shadow and align buttons, size and alpha seek
 * bars and a colour picker. The activity listens to all of them; setSelectedText shows the
 * selected text's current values.
 */
public class PaintingEffectView extends LinearLayout {

    /**
     * These buttons share one click listener, which tells them apart by view id.
     */
    private static final int[] BUTTON_IDS = {
            R.id.btnBold, R.id.btnShadow, R.id.btnAlignLeft, R.id.btnAlignCenter, R.id.btnAlignRight
    };

    private SeekBar sizeBar;
    private SeekBar alphaBar;
    private ColorPickerView colorPicker;

    public PaintingEffectView(Context context) {
        super(context);
    }

    public PaintingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sizeBar = (SeekBar) findViewById(R.id.textSize);
        alphaBar = (SeekBar) findViewById(R.id.textAlpha);
        colorPicker = (ColorPickerView) findViewById(R.id.colorPicker);
    }

    /**
     * Goes to the panel's buttons, not to the panel itself.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The panel itself never gets the listener, so a click on its background is not reported.
        for (int id : BUTTON_IDS) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // One listener serves both bars, so it must check which SeekBar it was given.
        sizeBar.setOnSeekBarChangeListener(listener);
        alphaBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnColorChangedListener(ColorPickerView.OnColorChangedListener listener) {
        colorPicker.setOnColorChangedListener(listener);
    }

    /**
     * text must not be null. setProgress calls any seek bar listener already set, with fromUser
     * false, whenever the value changes.
     */
    public void setSelectedText(PaintingTextView text) {
        findViewById(R.id.btnBold).setSelected(text.isBold());
        findViewById(R.id.btnShadow).setSelected(text.isShadow());
        sizeBar.setProgress(text.getTextViewSize());
        // The alpha bar runs 0-100 for an alpha of 0-255.
        alphaBar.setProgress(text.getTextViewAlpha() * 100 / 255);
        colorPicker.setColor(text.getTextViewColor(), text.getTextViewColorPosition());
    }

}
