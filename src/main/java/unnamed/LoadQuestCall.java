/*
 * An AcceptQuestCall subclass for a single quest id. Running it passes this call and the id to the
 * client's i method, and the result is an AcceptQuestResult.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestCall extends AcceptQuestCall {
    final QuestsImpl questsImpl;
    final String questId;

    public LoadQuestCall(QuestsImpl questsImpl, String questId) {
        super();
        this.questsImpl = questsImpl;
        this.questId = questId;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.i(this, questId);
    }
}
