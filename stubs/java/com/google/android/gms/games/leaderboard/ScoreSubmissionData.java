// Stand-in for Google Play Games services 4.x: ScoreSubmissionData.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreSubmissionData {
    public ScoreSubmissionData(DataHolder dataHolder) {
    }
}
