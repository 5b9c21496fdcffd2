/*
 * A ClaimMilestoneCall subclass holding a quest id and a second id. When run, it passes this call
 * and both ids, in that order, to the client's b method.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestPairCall extends ClaimMilestoneCall {
    final QuestsImpl questsImpl;
    final String questId;
    final String secondaryId;

    public LoadQuestPairCall(QuestsImpl questsImpl, String questId, String secondaryId) {
        super();
        this.questsImpl = questsImpl;
        this.questId = questId;
        this.secondaryId = secondaryId;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.b(this, questId, secondaryId);
    }
}
