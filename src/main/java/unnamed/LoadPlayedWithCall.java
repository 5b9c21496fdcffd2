/*
 * A players load call that passes the string "played_with" to the client's a method. It also
 * passes the stored page size, a fixed false, and the caller's forceReload flag.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayedWithCall extends PlayersLoadCall {
    final PlayersImpl playersImpl;
    final int pageSize;
    final boolean forceReload;

    public LoadPlayedWithCall(PlayersImpl playersImpl, int pageSize, boolean forceReload) {
        super();
        this.playersImpl = playersImpl;
        this.pageSize = pageSize;
        this.forceReload = forceReload;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, "played_with", pageSize, false, forceReload);
    }
}
