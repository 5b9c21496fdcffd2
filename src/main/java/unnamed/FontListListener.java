/*
 * On a font list response, stores the FontBean list in the local database through DBManager, then
 * starts a PurchaseManager check of items already purchased. A null response shows the
 * server-error toast and reports failure to the callback.
 */
package unnamed;

import com.android.volley.Response;
import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.R;
import com.brivivio.starfont.http.FontManager;
import com.brivivio.starfont.http.PurchaseManager;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.List;

public class FontListListener implements Response.Listener<Object> {

    final FontManager fontManager;

    public FontListListener(FontManager fontManager) {
        this.fontManager = fontManager;
    }

    public void onResponse(Object response) {
        CgLog.e(this.getClass(), "getFonts() : onResponse ");
        if (response != null) {
            // The cast checks only that the object is a List; element types are not verified here.
            List<FontBean> fontBeans = (List<FontBean>) response;
            // 세부데이터는 디비에 저장한다.
            DBManager.putFonts(fontManager.getActivity(), fontBeans);
            // The success path does not call mCallback itself; any further notice depends on
            // PurchaseManager.
            PurchaseManager purchaseManager = new PurchaseManager(fontManager.getActivity());
            purchaseManager.alreadyPurchaseItems();
        } else {
            fontManager.showToast(R.string.toast_server_error);
            if (fontManager.mCallback != null)
                fontManager.mCallback.callBack(fontManager.mActionType, false, null, null);
        }
    }

}
