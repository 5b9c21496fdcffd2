/*
 * Sends the same "played_with" request shape as LoadPlayedWithCall, but with both boolean
 * arguments fixed at true then false. Only the page size varies per instance.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayedWithRefreshCall extends PlayersLoadCall {
    final PlayersImpl playersImpl;
    final int pageSize;

    public LoadPlayedWithRefreshCall(PlayersImpl playersImpl, int pageSize) {
        super();
        this.playersImpl = playersImpl;
        this.pageSize = pageSize;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, "played_with", pageSize, true, false);
    }
}
