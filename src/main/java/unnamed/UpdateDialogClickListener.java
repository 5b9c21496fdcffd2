/*
 * Handles clicks in the non-cancelable UpdateDialog: every click dismisses it, and only the update
 * button calls ApiInfoManager.goToMarket.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.dialog.UpdateDialog;
import com.brivivio.starfont.http.ApiInfoManager;

class UpdateDialogClickListener implements View.OnClickListener {
    private final UpdateDialog dialog;
    final ApiInfoVersionListener versionListener;
    UpdateDialogClickListener(ApiInfoVersionListener versionListener, UpdateDialog dialog) {
        this.versionListener = versionListener;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Any other view id only dismisses; onInfoLoaded is never called here, so the info flow
        // does not continue from this dialog.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_update:
                ApiInfoManager.goToMarket(versionListener.apiInfoManager);
                break;
        }
    }
}
