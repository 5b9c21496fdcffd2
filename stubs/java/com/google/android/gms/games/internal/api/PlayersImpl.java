// Stand-in for Google Play Games services 4.x: PlayersImpl (type only).
package com.google.android.gms.games.internal.api;

public final class PlayersImpl {
}
