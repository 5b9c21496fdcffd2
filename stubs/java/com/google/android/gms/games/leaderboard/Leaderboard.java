// Stand-in for Google Play Games services 4.x: Leaderboard (type only).
package com.google.android.gms.games.leaderboard;

public interface Leaderboard {
}
