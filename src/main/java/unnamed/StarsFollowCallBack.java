/*
 * Handles the followings request on the stars list. If the request fails, or the star already has
 * a like row, the list is redrawn from the stored stars. Otherwise the manager follows the star.
 * Each call first logs the star's facebookId.
 */
package unnamed;

import com.welmerix.sdk.utils.CgLog;
import com.brivivio.starfont.fragment.StarsFragment;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;
import com.brivivio.starfont.model.StarBean;
import com.brivivio.starfont.provider.DBManager;

public class StarsFollowCallBack implements ManagerCallBack {
    private final StarBean star;
    final StarsFragment fragment;

    public StarsFollowCallBack(StarsFragment fragment, StarBean star) {
        this.fragment = fragment;
        this.star = star;
    }

    public void callBack(ApiActionType apiActionType, boolean success, Object obj, Exception exception) {
        CgLog.e(getClass(), (new StringBuilder("getFollowingsStars : ")).append(star.facebookId).toString());
        if (success) {
            // A non-null row from getLike means the star is already recorded, so no follow request
            // is sent.
            if (DBManager.getLike(fragment.getContext().getContentResolver(), star.facebookId) != null) {
                CgLog.e(getClass(), "mBean != null");
                StarsFragment.renderStars(fragment, DBManager.getStars(fragment.getContext().getContentResolver()));
            } else {
                CgLog.e(getClass(), "hasFollowStar : ");
                StarsFragment.getStarManager(fragment).hasFollowStar(star);
            }
        } else {
            StarsFragment.renderStars(fragment, DBManager.getStars(fragment.getContext().getContentResolver()));
        }
    }
}
