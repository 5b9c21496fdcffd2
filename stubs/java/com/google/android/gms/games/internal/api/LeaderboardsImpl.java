// Stand-in for Google Play Games services 4.x: LeaderboardsImpl (types only).
package com.google.android.gms.games.internal.api;

public final class LeaderboardsImpl {
    public static abstract class SubmitScoreImpl {
    }
}
