/*
 * A variant of LoadPlayersCall whose boolean arguments are always true then false, leaving the
 * page size as its only setting.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayersRefreshCall extends PlayersLoadCall {
    final PlayersImpl playersImpl;
    final int pageSize;

    public LoadPlayersRefreshCall(PlayersImpl playersImpl, int pageSize) {
        super();
        this.playersImpl = playersImpl;
        this.pageSize = pageSize;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, pageSize, true, false);
    }
}
