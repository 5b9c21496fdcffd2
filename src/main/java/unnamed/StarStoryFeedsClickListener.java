/*
 * Confirm-button handler on the star story screen. For the FEEDS action it fetches feeds by the
 * fragment's star facebookId. Other views and action types do nothing.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.StarStoryFragment;
import com.brivivio.starfont.http.BaseManager.ApiActionType;

public class StarStoryFeedsClickListener implements View.OnClickListener {
    private final ApiActionType actionType;
    final StarStoryFragment fragment;

    public StarStoryFeedsClickListener(StarStoryFragment fragment, ApiActionType actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;

            case R.id.btn_confirm: 
                // Unlike FeedsMoreClickListener there is no load-more branch, so every confirm
                // click fetches from scratch.
                switch (actionType) {
                default:
                    return;

                case FEEDS:
                    StarStoryFragment.fetchFeeds(fragment, StarStoryFragment.getStarBean(fragment).facebookId);
                    return;
                }
        }
    }
}
