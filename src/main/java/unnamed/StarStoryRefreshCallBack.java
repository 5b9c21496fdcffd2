/*
 * After a successful request, refreshes the fragment's follow state and then reloads its star's
 * feeds. A failed request leaves the screen as it is.
 */
package unnamed;

import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;
import com.brivivio.starfont.http.BaseManager.ManagerCallBack;

public class StarStoryRefreshCallBack implements ManagerCallBack {
    final StarStoryFragment2 fragment;

    public StarStoryRefreshCallBack(StarStoryFragment2 star_story_fragment2) {
        fragment = star_story_fragment2;
    }

    public void callBack(ApiActionType apiActionType, boolean flag, Object obj, Exception exception) {
        if (flag) {
            StarStoryFragment2.updateFollowState(fragment);
            StarStoryFragment2.loadFeedsFor(fragment, StarStoryFragment2.starOf(fragment).facebookId);
        }
    }
}
