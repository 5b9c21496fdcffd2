/*
 * Builds the log-in prompt. In onCreate it turns the two policy names inside the login_terms
 * sentence into clickable spans and wires both buttons to one stored listener. The spans call back
 * through the static openPage, which starts TermWebActivity with the chosen page id as an extra.
 */
package com.brivivio.starfont.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.TermWebActivity;
import com.welmerix.sdk.utils.CgConstants;

import unnamed.LoginPrivacySpan;
import unnamed.LoginTermsSpan;

/**
 * The log-in prompt: log in (btn_confirm) or cancel (btn_cancel), with links to the terms of use
 * and the privacy policy.
 */
public class FacebookLoginDialog extends Dialog {

    private final Context context;
    private View.OnClickListener listener;
    /**
     * Starts out empty, so a setOnClickListener call before onCreate only stores the listener and
     * touches no views.
     */
    private View[] buttons = new View[0];

    public FacebookLoginDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Gives code outside this class access to the private openPage.
     */
    public static void openPage(FacebookLoginDialog dialog, int id) {
        dialog.openPage(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_facebook_login);

        TextView terms = (TextView) findViewById(R.id.login_terms);
        SpannableString text = new SpannableString(terms.getText());
        setLink(text, R.string.store_detail_use_policy, new LoginTermsSpan(this));
        setLink(text, R.string.store_detail_privacy_policy, new LoginPrivacySpan(this));
        terms.setText(text);
        // Without LinkMovementMethod the TextView would not send touches to its ClickableSpans,
        // and the links would not respond.
        terms.setMovementMethod(LinkMovementMethod.getInstance());

        buttons = new View[] {findViewById(R.id.btn_confirm), findViewById(R.id.btn_cancel)};
        setOnClickListener(listener);
    }

    /**
     * Makes the page's name a link where it occurs in the terms sentence.
     */
    private void setLink(SpannableString text, int nameId, ClickableSpan span) {
        String name = context.getString(nameId);
        // Only the first occurrence of the name is linked; if the sentence lacks the name, for
        // example in a translation, no span is set and nothing fails.
        int start = text.toString().indexOf(name);
        if (start >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text inserted at either end.
            text.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }

    /**
     * Opens the page TermWebActivity shows for id (R.id.use_policy_menu or privacy_policy_menu).
     */
    private void openPage(int id) {
        Intent intent = new Intent(context, TermWebActivity.class);
        intent.putExtra(CgConstants.PARAM_DEFAULT, id);
        context.startActivity(intent);
    }

}
