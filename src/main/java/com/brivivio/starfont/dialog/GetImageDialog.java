/*
 * Shows the three source buttons of dialog_get_image and gives them all one click listener, which
 * must tell them apart by view id. A listener set before show is kept and attached in onCreate.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivio.starfont.R;

/**
 * Chooses the painting background: camera, gallery or blank.
 */
public class GetImageDialog extends Dialog {

    private View.OnClickListener listener;
    /**
     * Empty until onCreate, so a setOnClickListener call made earlier loops over nothing.
     */
    private View[] buttons = new View[0];

    public GetImageDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_image);
        buttons = new View[] {findViewById(R.id.get_camera), findViewById(R.id.get_gallery),
                findViewById(R.id.get_null)};
        setOnClickListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }

}
