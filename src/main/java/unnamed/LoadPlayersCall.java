/*
 * A players load call that forwards the page size, a fixed false, and forceReload to the client's
 * a method. Unlike LoadPlayedWithCall, it passes no collection string.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayersCall extends PlayersLoadCall {
    final PlayersImpl playersImpl;
    final int pageSize;
    final boolean forceReload;

    public LoadPlayersCall(PlayersImpl playersImpl, int pageSize, boolean forceReload) {
        super();
        this.playersImpl = playersImpl;
        this.pageSize = pageSize;
        this.forceReload = forceReload;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, pageSize, false, forceReload);
    }
}
