/*
 * Confirm-button handler on the star story screen. For the FEEDS action it asks for more feeds
 * while loading more, and otherwise reloads the star's feeds. Other views and action types are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.brivivio.starfont.R;
import com.brivivio.starfont.fragment.StarStoryFragment2;
import com.brivivio.starfont.http.BaseManager.ApiActionType;

public class FeedsMoreClickListener implements View.OnClickListener {
    private final ApiActionType actionType;
    final StarStoryFragment2 fragment;

    public FeedsMoreClickListener(StarStoryFragment2 fragment, ApiActionType actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.btn_confirm:
            switch (actionType) {
            default:
                return;

            case FEEDS:
                // When loading more, the list view's tag, as a string, is the paging key;
                // otherwise the break falls through to the full reload below.
                if (StarStoryFragment2.isLoadingMore(fragment)) {
                    StarStoryFragment2.starManagerOf(fragment).isMoreFeeds(String.valueOf(StarStoryFragment2.listViewOf(fragment).getTag()));
                    return;
                }
                break;
            }
            StarStoryFragment2.loadFeedsFor(fragment, StarStoryFragment2.starOf(fragment).facebookId);
            return;
        }
    }
}
