/*
 * Handles the buttons of the Facebook login dialog. The dialog always closes first. The confirm
 * button then logs an analytics event and starts the login through the activity's login manager,
 * and any other button tells that manager to dismiss.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.BaseActivity;
import com.brivivio.starfont.dialog.FacebookLoginDialog;
import com.brivivio.starfont.util.GoogleAnalyticsEvent;

/**
 * Buttons of the login dialog: the confirm button starts the Facebook login, which clicks
 * callbackView once it succeeds; any other button cancels.
 */
public class LoginDialogClickListener implements View.OnClickListener {
    final BaseActivity activity;
    private final FacebookLoginDialog dialog;
    private final View callbackView;

    public LoginDialogClickListener(BaseActivity activity, FacebookLoginDialog dialog, View callbackView) {
        this.activity = activity;
        this.dialog = dialog;
        this.callbackView = callbackView;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only the confirm id starts a login; every other id takes the cancel path.
        if (v.getId() == R.id.btn_confirm) {
            GoogleAnalyticsEvent.LogIn(activity.getContext());
            activity.mLoginManager.facebookLogin(callbackView);
        } else {
            // Reported to the manager callback as LOGIN_CANCLE.
            activity.mLoginManager.dismiss();
        }
    }
}
