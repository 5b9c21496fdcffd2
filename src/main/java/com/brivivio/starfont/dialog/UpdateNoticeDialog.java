/*
 * Shows dialog_update_notice and sends clicks on its confirm and cancel views to one caller
 * listener, which tells them apart by id. A listener set before show is stored and attached in
 * onCreate.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivio.starfont.R;

/**
 * The optional-update notice: update (btn_confirm) or later (tv_cancel).
 */
public class UpdateNoticeDialog extends Dialog {

    private View.OnClickListener listener;
    private View[] buttons = new View[0];

    public UpdateNoticeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_notice);
        buttons = new View[] {findViewById(R.id.btn_confirm), findViewById(R.id.tv_cancel)};
        // Without this call, a listener given before show would never reach the buttons created
        // just above.
        setOnClickListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }

}
