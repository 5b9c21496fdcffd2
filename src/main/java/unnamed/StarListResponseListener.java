/*
 * On a successful list response, stores the stars through DBManager.putStars using the content
 * resolver of the manager's activity, then reports the list to the callback as a success. A null
 * list skips the database step but is still reported as success.
 */
package unnamed;

import com.android.volley.Response;
import com.brivivio.starfont.http.StarManager;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;

import java.util.List;

public class StarListResponseListener implements Response.Listener<List<StarBean>> {
    public StarListResponseListener(StarManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(List<StarBean> response) {
        if(response != null)
            DBManager.putStars(manager.getActivity().getContentResolver(), response);
        if(manager.mCallback != null)
            manager.mCallback.callBack(manager.mActionType, true, response, null);
    }

    final StarManager manager;
}
