/*
 * Handles clicks in the UpdateNoticeDialog. Each click dismisses it; cancel continues with the
 * InfoBean through onInfoLoaded, and confirm calls ApiInfoManager.goToMarket.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.dialog.UpdateNoticeDialog;
import com.brivivio.starfont.http.ApiInfoManager;
import com.brivivio.starfont.model.InfoBean;

class UpdateNoticeClickListener implements View.OnClickListener {
    private final UpdateNoticeDialog dialog;
    /**
     * The InfoBean from the version check, kept so that cancelling resumes the same flow a passed
     * check would take.
     */
    private final InfoBean bean;
    final ApiInfoVersionListener versionListener;
    UpdateNoticeClickListener(ApiInfoVersionListener versionListener, UpdateNoticeDialog dialog, InfoBean bean) {
        this.versionListener = versionListener;
        this.dialog = dialog;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                ApiInfoManager.onInfoLoaded(versionListener.apiInfoManager, bean);
                break;
            case R.id.btn_confirm:
                ApiInfoManager.goToMarket(versionListener.apiInfoManager);
                break;
        }
    }
}
