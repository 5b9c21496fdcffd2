// Stand-in for Google Play Games services 4.x: Requests result type.
package com.google.android.gms.games.request;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Requests {
    interface LoadRequestsResult extends Result, Releasable {
        GameRequestBuffer getRequests(int type);
    }
}
