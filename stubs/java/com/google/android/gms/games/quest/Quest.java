// Stand-in for Google Play Games services 4.x: Quest (type only).
package com.google.android.gms.games.quest;

public interface Quest {
}
