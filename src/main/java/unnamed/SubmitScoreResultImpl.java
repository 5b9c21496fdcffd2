/*
 * A SubmitScoreResult that reports the Status it was built with and keeps the SubmitScoreImpl that
 * created it. Each getScoreData call builds a new ScoreSubmissionData from DataHolder.af(14), and
 * release does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;

public class SubmitScoreResultImpl implements Leaderboards.SubmitScoreResult {
    final Status status;
    final LeaderboardsImpl.SubmitScoreImpl impl;

    public SubmitScoreResultImpl(LeaderboardsImpl.SubmitScoreImpl impl, Status status) {
        this.impl = impl;
        this.status = status;
    }

    @Override
    public ScoreSubmissionData getScoreData() {
        return new ScoreSubmissionData(DataHolder.af(14));
    }


    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void release() {

    }

}
