/*
 * A clickable span for the login dialog text. When tapped, it opens the page tied to the use
 * policy menu id through FacebookLoginDialog.openPage.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.dialog.FacebookLoginDialog;

public class LoginTermsSpan extends ClickableSpan
{

    final FacebookLoginDialog dialog;

    public LoginTermsSpan( FacebookLoginDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View widget )
    {
        FacebookLoginDialog.openPage ( dialog , R.id.use_policy_menu );
    }
}
