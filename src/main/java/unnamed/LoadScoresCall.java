/*
 * Base class for leaderboard score calls. Its c delegates to createResult, which wraps the Status
 * in a LoadScoresResultImpl that keeps this call as its owner.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games.BaseGamesApiMethodImpl;
import com.google.android.gms.games.leaderboard.Leaderboards;

public abstract class LoadScoresCall extends BaseGamesApiMethodImpl {
    LoadScoresCall() {}

    @Override
    public Result c(Status status) {
        return this.createResult(status);
    }

    public Leaderboards.LoadScoresResult createResult(Status status) {
        return new LoadScoresResultImpl(this, status);
    }
}
