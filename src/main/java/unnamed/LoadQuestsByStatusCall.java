/*
 * A quest load call that selects by an int array of types plus a limit. Running it forwards this
 * call, the array, the limit and forceReload to the client's a method. The array is kept by
 * reference.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.QuestsImpl;

public class LoadQuestsByStatusCall extends QuestsLoadCall {
    final QuestsImpl questsImpl;
    final int types[];
    final int limit;
    final boolean forceReload;

    public LoadQuestsByStatusCall(QuestsImpl questsImpl, int[] types, int limit, boolean forceReload) {
        super();
        this.questsImpl = questsImpl;
        this.types = types;
        this.limit = limit;
        this.forceReload = forceReload;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, types, limit, forceReload);
    }
}
