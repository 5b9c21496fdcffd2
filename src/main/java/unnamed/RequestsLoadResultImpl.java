/*
 * A LoadRequestsResult that carries just a Status. Its getRequests returns null for any type
 * argument, and release does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.request.GameRequestBuffer;
import com.google.android.gms.games.request.Requests;

class RequestsLoadResultImpl implements Requests.LoadRequestsResult {
    final RequestsLoadCall owner;
    final Status status;

    RequestsLoadResultImpl(RequestsLoadCall owner, Status status) {
        super();
        this.owner = owner;
        this.status = status;
    }

    @Override
    public GameRequestBuffer getRequests(int type) {
        return null;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {}
}
