/*
 * A LoadPlayersResult that reports the Status it was built with. Each getPlayers call builds a new
 * PlayerBuffer from DataHolder.af(14), and release does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.Players;

class LoadPlayersResultImpl implements Players.LoadPlayersResult {
    final PlayersLoadCall owner;
    final Status status;

    LoadPlayersResultImpl(PlayersLoadCall owner, Status status) {
        super();
        this.owner = owner;
        this.status = status;
    }

    @Override
    public PlayerBuffer getPlayers() {
        return new PlayerBuffer(DataHolder.af(14));
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {}
}
