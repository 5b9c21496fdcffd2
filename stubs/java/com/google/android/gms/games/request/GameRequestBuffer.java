// Stand-in for Google Play Games services 4.x: GameRequestBuffer (type only).
package com.google.android.gms.games.request;

public final class GameRequestBuffer {
}
