/*
 * Shows dialog_update and passes clicks on its single tv_update view to the caller's listener,
 * which is stored until onCreate creates the view.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivio.starfont.R;

/**
 * The forced-update prompt: one tv_update button.
 */
public class UpdateDialog extends Dialog {

    private View.OnClickListener listener;
    private View[] buttons = new View[0];

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        buttons = new View[] {findViewById(R.id.tv_update)};
        // Applies a listener given before show; a listener set later reaches the view directly.
        setOnClickListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }

}
