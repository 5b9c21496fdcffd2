/*
 * A LoadScoresResult that carries a Status. Each getScores call returns a new
 * LeaderboardScoreBuffer from DataHolder.af(14), and release does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

class LoadScoresResultImpl implements Leaderboards.LoadScoresResult {
    final LoadScoresCall owner;
    final Status status;

    LoadScoresResultImpl(LoadScoresCall owner, Status status) {
        super();
        this.owner = owner;
        this.status = status;
    }

    @Override
    public LeaderboardScoreBuffer getScores() {
        return new LeaderboardScoreBuffer(DataHolder.af(14));
    }

    @Override
    public Leaderboard getLeaderboard() {
        // Callers reading the leaderboard get null here whatever the Status reports, so code that
        // dereferences it must check first.
        return null;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {}
}
