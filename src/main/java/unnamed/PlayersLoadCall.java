/*
 * Base class for the player load calls. Its c returns createResult, which wraps the Status in a
 * LoadPlayersResultImpl, while each Load…Call subclass adds only an a override.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.Players;

public abstract class PlayersLoadCall extends BaseGamesApiMethodImpl {

    PlayersLoadCall() {}

    @Override
    public Result c(Status status) {
        return createResult(status);
    }

    public Players.LoadPlayersResult createResult(Status status) {
        return new LoadPlayersResultImpl(this, status);
    }
}
