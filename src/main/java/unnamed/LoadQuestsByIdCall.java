/*
 * A quest load call for an explicit array of ids. When run, it passes this call, forceReload and
 * the id array to the client's b method, and its result type comes from QuestsLoadCall.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestsByIdCall extends QuestsLoadCall {
    final QuestsImpl questsImpl;
    final boolean forceReload;
    final String[] questIds;

    public LoadQuestsByIdCall(QuestsImpl questsImpl, boolean forceReload, String[] questIds) {
        super();
        this.questsImpl = questsImpl;
        this.forceReload = forceReload;
        this.questIds = questIds;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.b(this, forceReload, questIds);
    }
}
