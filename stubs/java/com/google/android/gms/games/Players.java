// Stand-in for Google Play Games services 4.x: Players result type.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Players {
    interface LoadPlayersResult extends Result, Releasable {
        PlayerBuffer getPlayers();
    }
}
