// Stand-in for Google Play Games services 4.x: Leaderboards result types.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {
    interface LoadScoresResult extends Result, Releasable {
        Leaderboard getLeaderboard();
        LeaderboardScoreBuffer getScores();
    }

    interface SubmitScoreResult extends Result, Releasable {
        ScoreSubmissionData getScoreData();
    }
}
