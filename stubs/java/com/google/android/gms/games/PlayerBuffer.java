// Stand-in for Google Play Games services 4.x: PlayerBuffer.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer {
    public PlayerBuffer(DataHolder dataHolder) {
    }
}
