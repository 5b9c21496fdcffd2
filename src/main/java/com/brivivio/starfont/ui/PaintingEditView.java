/*
 * Binds an EditText from the inflated layout to whichever PaintingTextView is selected: after each
 * edit, the field's full text is copied into that view's TextView. showKeyboard and hideKeyboard
 * move focus and the soft keyboard. editText exists only after onFinishInflate, so every other
 * method needs inflation from a layout that holds R.id.editText.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivio.starfont.R;

/**
 * The keyboard panel of the painting screen: what is typed goes straight into the selected text.
 */
public class PaintingEditView extends LinearLayout implements TextWatcher {

    /**
     * May be null; typing then changes nothing until a target is set.
     */
    private PaintingTextView selectedText;
    private EditText editText;

    public PaintingEditView(Context context) {
        super(context);
    }

    public PaintingEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) findViewById(R.id.editText);
        // Registered here, once the child exists, so this panel is the watcher for every change to
        // the field.
        editText.addTextChangedListener(this);
    }

    /**
     * Only the target changes; the EditText keeps its current text and is not reloaded from the
     * new selection.
     */
    public void setSelectedText(PaintingTextView selectedText) {
        this.selectedText = selectedText;
    }

    public EditText getEditText() {
        return editText;
    }

    public void showKeyboard() {
        editText.requestFocus();
        // requestFocus comes first so the keyboard attaches to editText; SHOW_IMPLICIT marks this
        // as an implicit request rather than a forced one.
        getInputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        getInputMethodManager().hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (selectedText != null) {
            // Copies the whole text on each change rather than the changed range, so the selected
            // view always matches the field exactly.
            selectedText.getTextView().setText(s.toString());
        }
    }

}
