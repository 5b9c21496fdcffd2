/*
 * Shows a title and two buttons from dialog_default, gives callers access to those views, and lets
 * one click listener serve both buttons. The listener may be set before or after show: it is
 * stored, then applied again in onCreate once the buttons exist.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivio.starfont.R;

/**
 * A title with a left (confirm) and a right (cancel) button, both reporting to one listener. Its
 * views exist once the dialog is shown. Under Theme_LoginContent (the missing-Facebook-app prompt)
 * the layout's other row shows instead, with install_bt and back_bt.
 */
public class DefaultDialog extends Dialog {

    private final boolean install;
    private View.OnClickListener listener;
    private TextView title;
    private TextView left;
    private TextView right;

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
        // The layout variant is fixed by the theme at construction and cannot change later.
        install = theme == R.style.Theme_LoginContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_default);
        title = (TextView) findViewById(R.id.dialog_title);
        left = (TextView) findViewById(R.id.btn_confirm);
        right = (TextView) findViewById(R.id.btn_cancel);
        // Hides the row that holds btn_confirm and points left and right at the install row, so
        // getLeft and getRight then return install_bt and back_bt.
        if (install) {
            ((View) left.getParent()).setVisibility(View.GONE);
            findViewById(R.id.share_buttons).setVisibility(View.VISIBLE);
            left = (TextView) findViewById(R.id.install_bt);
            right = (TextView) findViewById(R.id.back_bt);
        }
        setOnClickListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        // Before onCreate the buttons are null, so the listener is only stored; onCreate calls
        // this method again to attach it.
        if (left != null) {
            left.setOnClickListener(listener);
            right.setOnClickListener(listener);
        }
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getLeft() {
        return left;
    }

    public TextView getRight() {
        return right;
    }

}
