/*
 * Uses an ImageView as a checkbox whose checked flag chooses between two drawables, and it starts
 * checked. Clicks go to a CheckBoxClickListener built with this view. The static getters read a
 * given view's private checked flag, listener and needNetwork flag.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.brivivio.starfont.R;

import unnamed.CheckBoxClickListener;

public class DefaultCheckBoxView extends ImageView {

    /**
     * Starts true, matching the focused image that onFinishInflate sets.
     */
    private boolean checked = true;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private boolean needNetwork;

    public DefaultCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CompoundButton.OnCheckedChangeListener getListener(DefaultCheckBoxView view) {
        return view.checkedChangeListener;
    }

    public static boolean getChecked(DefaultCheckBoxView view) {
        return view.checked;
    }

    public static boolean getNeedNetwork(DefaultCheckBoxView view) {
        return view.needNetwork;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //이미 초기화가 되었기 때문에 set 할 수 있다.
        this.setImageResource(R.drawable.btn_check_focused);

        setOnClickListener(new CheckBoxClickListener(DefaultCheckBoxView.this));

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Only updates the flag and the image; it does not call checkedChangeListener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked)
            this.setImageResource(R.drawable.btn_check_focused);
        else
            this.setImageResource(R.drawable.btn_check_normal);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Only stored here and read back through getNeedNetwork.
     */
    public void setNeedNetwork(boolean needNetwork) {
        this.needNetwork = needNetwork;
    }
}
