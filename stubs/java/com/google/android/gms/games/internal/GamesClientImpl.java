// Stand-in for Google Play Games services 4.x: GamesClientImpl (obfuscated calls used by the game API calls).
package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.a$d;

/**
 * Every method here is empty and never answers the call, unlike the Play Games client.
 */
public class GamesClientImpl {
    public void a(a$d<?> call, String playerId) {
    }

    public void a(a$d<?> call, String collection, int pageSize, boolean expand, boolean forceReload) {
    }

    public void a(a$d<?> call, boolean forceReload) {
    }

    public void a(a$d<?> call, int pageSize, boolean expand, boolean forceReload) {
    }

    public void a(a$d<?> call, int type, int pageSize, int page) {
    }

    public void a(a$d<?> call, int[] types, int limit, boolean forceReload) {
    }

    public void b(a$d<?> call, String questId, String milestoneId) {
    }

    public void b(a$d<?> call, String[] requestIds) {
    }

    public void b(a$d<?> call, boolean forceReload, String[] questIds) {
    }

    public void c(a$d<?> call, String[] requestIds) {
    }

    public void i(a$d<?> call, String questId) {
    }
}
