/*
 * Makes this dialog the click handler for both buttons. It closes itself, then forwards the
 * clicked view to the caller's listener. The listener is read on each click, so it can be set at
 * any time.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivio.starfont.R;

/**
 * Confirms log-out. Either button closes the dialog, then the click goes on to the listener,
 * which acts on tvDialogOk.
 */
public class LogoutDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener listener;

    public LogoutDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        findViewById(R.id.tvDialogOk).setOnClickListener(this);
        findViewById(R.id.tvDialogCancel).setOnClickListener(this);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the dialog already closed; with no
        // listener a click just closes it.
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

}
