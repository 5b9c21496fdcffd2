/*
 * A players load call that keeps a PlayersImpl and one boolean flag. When run, it forwards itself
 * and that flag to the client's a method.
 */
package unnamed;

import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.PlayersImpl;

public class LoadCurrentPlayerCall extends PlayersLoadCall {
    final PlayersImpl playersImpl;
    final boolean enabled;

    public LoadCurrentPlayerCall(PlayersImpl playersImpl, boolean enabled) {
        super();
        this.playersImpl = playersImpl;
        this.enabled = enabled;
    }

    @Override
    protected void a(GamesClientImpl gamesClient) {
        gamesClient.a(this, enabled);
    }
}
