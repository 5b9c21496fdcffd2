// Stand-in for a missing Play Games class: ClaimMilestoneCall's result.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.quest.Quests;

class ClaimMilestoneResultImpl implements Quests.ClaimMilestoneResult {
    ClaimMilestoneResultImpl(ClaimMilestoneCall owner, Status status) {
    }

    /**
     * Gives null here and drops the status handed to the constructor, unlike a Play services
     * result, which reports the status it carries.
     */
    @Override
    public Status getStatus() {
        return null;
    }
}
