/*
 * A players load call for one player id. Running it passes this call and the stored id to the
 * client's a method.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadPlayerCall extends PlayersLoadCall {
    final PlayersImpl playersImpl;
    final String playerId;

    public LoadPlayerCall(PlayersImpl playersImpl, String playerId) {
        super();
        this.playersImpl = playersImpl;
        this.playerId = playerId;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, playerId);
    }
}
