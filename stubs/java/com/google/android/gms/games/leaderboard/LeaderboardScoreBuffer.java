// Stand-in for Google Play Games services 4.x: LeaderboardScoreBuffer.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer {
    public LeaderboardScoreBuffer(DataHolder dataHolder) {
    }
}
