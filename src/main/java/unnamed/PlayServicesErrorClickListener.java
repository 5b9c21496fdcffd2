/*
 * Click listener that starts the activity given by GooglePlayServicesUtil.c for the stored context
 * and error code.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.common.GooglePlayServicesUtil;

public final class PlayServicesErrorClickListener implements View.OnClickListener {

    final Context context;
    final int errorCode;

    public PlayServicesErrorClickListener(final Context context, final int errorCode) {
        this.context = context;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(final View view) {
        // The context must be able to start activities; the intent is built fresh on every click.
        this.context.startActivity(GooglePlayServicesUtil.c(this.context, this.errorCode));
    }
}
