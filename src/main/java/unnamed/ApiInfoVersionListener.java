/*
 * Decides from an API info response whether the installed app version meets the server's minimum
 * Android version. Both version names are split on dots and compared segment by segment. A lower
 * app value in any segment but the last shows a non-cancelable UpdateDialog, and a lower value in
 * the last segment shows a non-cancelable UpdateNoticeDialog. A higher app value, an equal last
 * segment or any exception passes the InfoBean to ApiInfoManager.onInfoLoaded. A null response
 * shows the server-error toast and reports failure to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.welmerix.sdk.utils.CgUtility;
import com.brivivio.starfont.R;
import com.brivivio.starfont.dialog.UpdateDialog;
import com.brivivio.starfont.dialog.UpdateNoticeDialog;
import com.brivivio.starfont.http.ApiInfoManager;
import com.brivivio.starfont.model.InfoBean;

public class ApiInfoVersionListener implements Response.Listener<Object> {

    final ApiInfoManager apiInfoManager;

    public ApiInfoVersionListener(ApiInfoManager apiInfoManager) {
        this.apiInfoManager = apiInfoManager;
    }

    public void onResponse(Object response) {
        if (response != null) {
            InfoBean infoBean = (InfoBean) response;
            String sCurrentAppVersion = CgUtility.getAppVersionName(apiInfoManager.getActivity());
            // The brackets make the dot literal; a bare "." would split on every character.
            String[] applitionVersions = sCurrentAppVersion.split("[.]");
            String[] serverVersions = infoBean.androidMinVersion.split("[.]");
            // Example: app 2.3.1 against server 2.4.0. Index 0 is equal and the loop continues; at
            // index 1, 4 > 3, so the UpdateDialog shows and i is pushed past the end.
            for (int i = 0; (i < serverVersions.length); i++) {
                try {
                    // If the app name has fewer segments than the server's, this index is out of
                    // range and the catch treats the check as passed; a non-numeric segment goes
                    // the same way.
                    int applitionVersion = Integer.parseInt(applitionVersions[i]);
                    int serverVersion = Integer.parseInt(serverVersions[i]);
                    if (i < serverVersions.length - 1) {
                        if (serverVersion > applitionVersion) {
                            UpdateDialog dialog = new UpdateDialog(apiInfoManager.getActivity(), R.style.Theme_UpdateDialog);
                            dialog.setCancelable(false);
                            dialog.setOnClickListener(new UpdateDialogClickListener(this, dialog));
                            dialog.show();
                            // Setting i to the length ends the loop once this pass finishes.
                            i = serverVersions.length;
                        } else if (serverVersion < applitionVersion) {
                            ApiInfoManager.onInfoLoaded(apiInfoManager, infoBean);
                            i = serverVersions.length;
                        }
                    } else {
                        // On the last segment, only a strictly higher server value shows the
                        // notice; an equal or lower one proceeds.
                        if (serverVersion > applitionVersion) {
                            UpdateNoticeDialog dialog = new UpdateNoticeDialog(apiInfoManager.getActivity(), R.style.Theme_UpdateDialog);
                            dialog.setCancelable(false);
                            dialog.setOnClickListener(new UpdateNoticeClickListener(this, dialog, infoBean));
                            dialog.show();
                        } else {
                            ApiInfoManager.onInfoLoaded(apiInfoManager, infoBean);
                            i = serverVersions.length;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ApiInfoManager.onInfoLoaded(apiInfoManager, infoBean);
                    i = serverVersions.length;
                }
            }
        } else {
            apiInfoManager.showToast(R.string.toast_server_error);
            if (apiInfoManager.mCallback != null) {
                apiInfoManager.mCallback.callBack(apiInfoManager.mActionType,
                        false, null, null);
            }
        }
    }

}
