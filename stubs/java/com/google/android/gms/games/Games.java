// Stand-in for Google Play Games services 4.x: Games and its base API call.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class Games {
    public static abstract class BaseGamesApiMethodImpl<R extends Result> implements a$d<R> {
        public abstract R c(Status status);

        protected abstract void a(GamesClientImpl client);

        @Override
        public void a(R result) {
        }
    }
}
