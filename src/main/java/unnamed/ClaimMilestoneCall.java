/*
 * Base class for Games API calls that yield a ClaimMilestoneResult. Its c delegates to
 * createResult, which wraps the Status in a ClaimMilestoneResultImpl tied to this call.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.quest.Quests;

public abstract class ClaimMilestoneCall extends BaseGamesApiMethodImpl {

    ClaimMilestoneCall() {}

    @Override
    public Result c(Status status) {
        return createResult(status);
    }

    public Quests.ClaimMilestoneResult createResult(Status status) {
        return new ClaimMilestoneResultImpl(this, status);
    }
}
